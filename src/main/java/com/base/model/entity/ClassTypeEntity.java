package com.base.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类实体
 */
public class ClassTypeEntity {
	/**
	 * 招聘分类实体自定义
	 */
	public List<WorkerTypeEntity> occupations;
	/**
	 * 行业分类
	 */
	public List<SecondTypeEntity> flea_cate;
	/**
	 * 信息分类
	 */
	public List<ListInfoTypeEntity> jos_list_types;
	/**
	 * 简历分类
	 */
	public ArrayList<ListInfoTypeEntity> resume_list_types;
	/**
	 * 呼工分类
	 */
	public ArrayList<WorkTypeEntity> callbid;
	/**
	 * 家政行业
	 */
	public ArrayList<String> hangong_occupations;
	/**
	 * 家装行业
	 */
	public ArrayList<String> zhuangxiu_occupations;

}
