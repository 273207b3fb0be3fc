/*
 * Wraps a set of content URI triggers, each made of a URI and a flag for whether descendant URIs
 * also count. Value equality on Trigger lets the HashSet drop duplicates. The container's equals
 * and hashCode delegate to the set, so two containers holding the same triggers are equal whatever
 * order they were added in.
 */
package work.impl;

import android.net.Uri;

import java.util.HashSet;

public final class ContentUriTriggers {
    public final HashSet triggers = new HashSet();

    public static final class Trigger {
        public final boolean isDescendants;
        public final Uri uri;

        public Trigger(boolean isDescendants, Uri uri) {
            this.uri = uri;
            this.isDescendants = isDescendants;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && Trigger.class == obj.getClass()) {
                Trigger trigger = (Trigger) obj;
                // Two triggers match only when both the flag and the URI agree, so the same URI
                // with and without descendants gives two distinct entries.
                if (this.isDescendants != trigger.isDescendants || !this.uri.equals(trigger.uri)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // A null uri throws NullPointerException here and in equals.
            return this.uri.hashCode() * 31 + (this.isDescendants ? 1 : 0);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ContentUriTriggers.class == obj.getClass()) {
            return this.triggers.equals(((ContentUriTriggers) obj).triggers);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.triggers.hashCode();
    }
}
