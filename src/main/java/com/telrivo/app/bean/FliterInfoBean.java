/*
 * Data holder for one filter option: a path, a name, and a selected flag that is kept apart from
 * the two values.
 */
package com.telrivo.app.bean;

public class FliterInfoBean {

    private String fliterPath;
    private String fliterName;


    private boolean isClickSelected; //是否被点击选中

    /**
     * Leaves the path and name null and the selected flag false.
     */
    public FliterInfoBean() {

    }

    /**
     * The parameter is spelled filterPath, but it sets the field fliterPath.
     */
    public FliterInfoBean(String filterPath, String fliterName) {
        this.fliterPath = filterPath;
        this.fliterName = fliterName;
    }

    public String getFliterPath() {
        return fliterPath;
    }

    public void setFliterPath(String fliterPath) {
        this.fliterPath = fliterPath;
    }

    public String getFliterName() {
        return fliterName;
    }

    public void setFliterName(String fliterName) {
        this.fliterName = fliterName;
    }

    public boolean isClickSelected() {
        return isClickSelected;
    }

    public void setClickSelected(boolean clickSelected) {
        isClickSelected = clickSelected;
    }
}
