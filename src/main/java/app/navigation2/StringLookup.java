/*
 * Abstract matcher that tests a string and, when it matches, resolves it to an object.
 */
package app.navigation2;

abstract class StringLookup {
    public StringLookup() {
    }

    public abstract boolean matches(String str);

    public abstract Object resolve(String str);
}
