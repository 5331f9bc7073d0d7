package com.telrivo.app.mvp.inter;

/**
 * MVP  Model
 *
 */
public interface IModel {
}
