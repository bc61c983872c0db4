/*
 * Immutable record of a name and a list of items. It is created through a Builder, whose build
 * method wraps the items list in an unmodifiable view.
 */
package events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Category {
    /**
     * An empty category with an empty name and no items, built with the builder's defaults.
     */
    private static final Category DEFAULT = new Builder().build();

    private final List items;

    private final String name;

    /**
     * Package-private constructor, so code outside this package creates instances through
     * builder().
     */
    Category(String name, List items) {
        this.name = name;
        this.items = items;
    }

    public static Builder builder() {
        return new Builder();
    }

    public final List getItems() {
        return this.items;
    }

    public final String getName() {
        return this.name;
    }

    public static final class Builder {
        private List items;
        private String name;

        /**
         * Defaults are an empty name and a fresh empty list, so build() without setters gives an
         * empty category.
         */
        Builder() {
            this.name = "";
            this.items = new ArrayList();
        }

        public Category build() {
            return new Category(this.name, Collections.unmodifiableList(this.items));
        }

        /**
         * Stores the caller's list itself. build() wraps it in an unmodifiable view rather than a
         * copy, so later changes to that list still show through the Category.
         */
        public Builder setItems(List items) {
            this.items = items;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
