/*
 * Names the database file and schema version; WeldaNixDatabase reads the version in its @Database
 * annotation.
 */
package ro.weldanix.persistance.db;

public final class DatabaseConfig {
    public final static String DATABASE_NAME = "st.db";

    public final static int DATABASE_VERSION = 20;

    public final static DatabaseConfig INSTANCE = new DatabaseConfig();

    private DatabaseConfig() { }
}
