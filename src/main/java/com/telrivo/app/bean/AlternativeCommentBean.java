/*
 * Holds the list of suggested comments and, for each one, its id and text; nothing here sets the
 * fields, and getAlternativeComments returns the stored list itself, or null when it is unset.
 */
package com.telrivo.app.bean;

import java.util.List;

/**
 * Suggested comment chips offered above the comment editor.
 */
public class AlternativeCommentBean {

    private List<AlternativeVO> alternativeComments;

    public List<AlternativeVO> getAlternativeComments() {
        return alternativeComments;
    }

    public static class AlternativeVO {
        private String id;
        private String commentContent;

        public String getId() {
            return id;
        }

        public String getCommentContent() {
            return commentContent;
        }
    }
}
