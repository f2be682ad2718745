/*
 * Response pipeline whose three phases are handed to the superclass in the order Before, State,
 * After.
 */
package com.umeng.pro;

public final class ContentPipeline extends PhasePipeline<HttpResponse, HttpCall> {

    public static final Phase BEFORE = new Phase("Before");
    public static final Phase STATE = new Phase("State");
    public static final Phase AFTER = new Phase("After");

    public ContentPipeline() {
        super(ContentPipeline.BEFORE, ContentPipeline.STATE, ContentPipeline.AFTER);
    }
}
