package com.telrivo.app.bean;

import java.util.List;

/**
 * One page of items under data.
 */
public class CommonInnerRespone<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
