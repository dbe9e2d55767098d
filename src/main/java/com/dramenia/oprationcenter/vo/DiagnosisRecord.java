/*
 * Empty MyBatis-Plus active-record model that stands for a diagnosis item.
 */
package com.dramenia.oprationcenter.vo;

import com.baomidou.mybatisplus.extension.activerecord.Model;

/**
 * 诊断项（recordcenter-server 分页返回的条目）
 */
public class DiagnosisRecord extends Model<DiagnosisRecord> {

	private static final long serialVersionUID = 1L;
}
