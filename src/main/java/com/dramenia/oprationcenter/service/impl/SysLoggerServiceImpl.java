/*
 * Read-only access to system log entries: paged listing driven by "page" and "limit", and a single
 * lookup that passes an example entity to the mapper.
 */
package com.dramenia.oprationcenter.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.service.impl.SuperServiceImpl;
import com.dramenia.oprationcenter.mapper.SysLoggerMapper;
import com.dramenia.oprationcenter.model.SysLogger;
import com.dramenia.oprationcenter.service.ISysLoggerService;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SysLoggerServiceImpl extends SuperServiceImpl<SysLoggerMapper, SysLogger> implements ISysLoggerService {

	private static final Logger log = LoggerFactory.getLogger(SysLoggerServiceImpl.class);

	@Override
	public PageResult<SysLogger> findList(Map<String, Object> params) {
		// Both keys must be present, because a null from MapUtils fails when unboxed for Page.
		Page<SysLogger> page = new Page<>(MapUtils.getInteger(params, "page"), MapUtils.getInteger(params, "limit"));
		List<SysLogger> list = baseMapper.findList(page, params);
		// The count comes from the total that the paginated mapper query sets on page.
		return PageResult.<SysLogger>builder().data(list).code(0).count(page.getTotal()).build();
	}

	@Override
	public SysLogger findByObject(SysLogger sysLogger) {
		// Returns whatever single entry the mapper matches for the given example.
		return baseMapper.findByObject(sysLogger);
	}
}
