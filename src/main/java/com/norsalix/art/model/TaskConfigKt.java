/*
 * Holds a single JSON text constant in a non-instantiable-by-design holder class, and nothing here
 * parses or reads it.
 */
package com.norsalix.art.model;

public final class TaskConfigKt {
    /**
     * The JSON has one "color_list" array of two entries, each with id, title, preview and url
     * string fields.
     */
    public static final String DEBUG_TASK_BRIEF_LIST = "{\"color_list\":[{\"id\":\"evJ90MeqVb\",\"title\":\"jane_fairy_girl\",\"preview\":\"https://cdn.pixelart.example/terminal/online/20200617/asyMG1tqOx-1592393223.thumbs.jpg\",\"url\":\"https://cdn.pixelart.example/terminal/online/20200617/TvnMEcEawS-1592393222.gJYlHVupcs\"},{\"id\":\"ZPA7R5prfN\",\"title\":\"john_neon_neon_girl\",\"preview\":\"https://cdn.pixelart.example/terminal/online/20200520/kY5uyeRp8m-1589955550.thumbs.jpg\",\"url\":\"https://cdn.pixelart.example/terminal/online/20200520/Ff2okkW_ib-1589955550.6PSjH_E8fV\"}]}";
}
