/*
 * Builds the Room database file "st.db" once per DatabaseCreator and exposes it as
 * weldaNixDatabase.
 */
package ro.weldanix.persistance.db

import android.content.Context
import androidx.room.Room

/**
 * Creates a weldaNixDatabase object.
 */
class DatabaseCreator(context: Context) {
	/**
	 * A schema version change with no migration makes Room recreate the tables, losing stored
	 * rows.
	 */
	val weldaNixDatabase: WeldaNixDatabase =
		Room.databaseBuilder(context, WeldaNixDatabase::class.java, "st.db").fallbackToDestructiveMigration().build()
}
