/*
 * Abstract class that adds nothing to FileOps; subclasses inherit FileOps under this type.
 */
package app.io;

public abstract class BaseOrientation extends FileOps {
}
