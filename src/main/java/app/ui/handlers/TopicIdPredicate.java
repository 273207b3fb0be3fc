/*
 * Tests course items by comparing their id with the topic id fixed at construction.
 */
package app.ui.handlers;

import app.calc.CourseItem;

import java.util.function.Predicate;

public final class TopicIdPredicate implements Predicate<Object> {
    public final int topicId;

    public TopicIdPredicate(int topicId) {
        this.topicId = topicId;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // intValue unboxes the id, so a null id throws NullPointerException, and an object that is
        // not a CourseItem throws ClassCastException.
        return ((CourseItem) obj).id.intValue() == this.topicId;
    }
}
