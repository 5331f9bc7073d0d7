/*
 * Empty model contract extending the base model interface without adding any methods.
 */
package com.telrivo.app.mvp.inter;

public interface ICommentModel extends IModel {

}
