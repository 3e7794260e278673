package com.dradaro.intermodal.bean;

/**
 * 资讯列表（活动、公告、资讯、攻略）
 */
public class InformationBean extends HomeDataBean.ArticleBean {
}
