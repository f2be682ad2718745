/*
 * Pipeline type that registers five shared phases with PhasePipeline in the order Before, State,
 * Transform, Render, Send; the phases are static, so every instance uses the same Phase objects.
 */
package com.umeng.pro;

public final class RenderPhases extends PhasePipeline<Object,PhaseContext> {

    public static final Phase BEFORE = new Phase("Before");
    public static final Phase STATE = new Phase("State");
    public static final Phase TRANSFORM = new Phase("Transform");
    public static final Phase RENDER = new Phase("Render");
    public static final Phase SEND = new Phase("Send");

    public static final RenderPhases NONE = null;

    public RenderPhases() {
        super(BEFORE,STATE,TRANSFORM,RENDER,SEND);
    }
}
