/*
 * Holds a music name and id. The name comes from the constructor, while the id is set only by
 * setAttachMusicId and stays null until then.
 */
package com.telrivo.app.bean;

public class MusicInfoBean {
    private String attachMusicId;
    private String attachMusicName;

    public String getAttachMusicId() {
        return attachMusicId;
    }

    /**
     * Declaring this constructor removes Java's implicit no-argument constructor, so every
     * instance must be created with a name.
     */
    public MusicInfoBean(String attachMusicName) {
        this.attachMusicName = attachMusicName;
    }

    public void setAttachMusicId(String attachMusicId) {
        this.attachMusicId = attachMusicId;
    }

    public String getAttachMusicName() {
        return attachMusicName;
    }

    public void setAttachMusicName(String attachMusicName) {
        this.attachMusicName = attachMusicName;
    }
}
