/*
 * Checks whether a task error carries content; a null error or null content gives false.
 */
package com.umeng.pro;

public class MessageChecker implements MessageDispatcher.Callback {

    public static boolean hasContent(TaskError error) {
        if (error != null && error.getContent() != null){
            error.getContent();
            return true;
        }

        return false;
    }
}
