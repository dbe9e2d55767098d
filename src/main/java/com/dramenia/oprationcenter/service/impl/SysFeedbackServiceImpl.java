/*
 * Paged listing, lookup, enable toggling and save-or-update for feedback entries. saveOrUpdateStr
 * inserts when the entry has no id and updates it otherwise, returning whether the mapper reported
 * at least one changed row.
 */
package com.dramenia.oprationcenter.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.model.SysOrganization;
import com.dramenia.common.model.SysUser;
import com.dramenia.common.service.impl.SuperServiceImpl;
import com.dramenia.oprationcenter.mapper.SysFeedbackMapper;
import com.dramenia.oprationcenter.model.SysFeedback;
import com.dramenia.oprationcenter.service.ISysFeedbackService;
import com.dramenia.usercenter.feign.SysDoctorService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysFeedbackServiceImpl extends SuperServiceImpl<SysFeedbackMapper, SysFeedback> implements ISysFeedbackService {

	private static final Logger log = LoggerFactory.getLogger(SysFeedbackServiceImpl.class);
	@Autowired
	SysDoctorService sysDoctorService;

	@Override
	public PageResult<SysFeedback> findList(Map<String, Object> params) {
		// "page" and "limit" must both be present, since a null from MapUtils cannot be unboxed
		// into Page's arguments.
		Page<SysFeedback> page = new Page<>(MapUtils.getInteger(params, "page"), MapUtils.getInteger(params, "limit"));
		List<SysFeedback> list = baseMapper.findList(page, params);
		return PageResult.<SysFeedback>builder().data(list).code(0).count(page.getTotal()).build();
	}

	@Override
	public SysFeedback findByObject(SysFeedback sysFeedback) {
		return baseMapper.findByObject(sysFeedback);
	}

	@Override
	public ResultBody updateEnabled(Map<String, Object> params) {
		Long id = MapUtils.getLong(params, "id");
		Boolean enabled = MapUtils.getBoolean(params, "enabled");
		// A missing id row yields a failure result instead of an update.
		SysFeedback feedback = this.baseMapper.selectById(id);
		if (feedback == null) {
			return ResultBody.failed("该反馈数据不存在！");
		}
		feedback.setEnabled(enabled);
		feedback.setUpdateTime(new Date());
		int i = this.baseMapper.updateById(feedback);
		return i > 0 ? ResultBody.ok().data(feedback).msg("更新成功") : ResultBody.failed("更新失败");
	}

	@Override
	public boolean saveOrUpdateStr(SysFeedback sysFeedback, SysUser sysUser) {
		// A null id marks a new entry, and any non-null id is treated as an update of an existing
		// row.
		if (sysFeedback.getId() == null) {
			List<SysOrganization> organizations = sysUser.getOrganizations();
			// New entries are inserted only when the user belongs to at least one organization;
			// otherwise false is returned without writing, and a null organization list throws.
			if (organizations.size() > 0) {
				int insert = this.baseMapper.insert(sysFeedback);
				if (insert > 0) {
					return true;
				} else {
					return false;
				}
			}else {
				return false;
			}
		} else {
			// Updates skip the organization check, and a zero count, such as for an id with no
			// row, returns false.
			int i = this.baseMapper.updateById(sysFeedback);
			if (i > 0) {
				return true;
			} else {
				return false;
			}
		}
	}
}
