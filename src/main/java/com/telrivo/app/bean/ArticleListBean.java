package com.telrivo.app.bean;

/**
 * One page of the article list of the MVP sample (TestModel); no screen reads its content.
 */
public class ArticleListBean {
}
