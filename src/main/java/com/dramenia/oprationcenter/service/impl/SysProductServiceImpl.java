/*
 * Serves product records: a paged list limited by the caller's role-based data scope, an unpaged
 * list that gives each product a validity window starting now, a lookup by example object, and an
 * enable/disable switch. All reads and writes go through the inherited baseMapper.
 */
package com.dramenia.oprationcenter.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.model.SysUser;
import com.dramenia.common.service.impl.SuperServiceImpl;
import com.dramenia.common.utils.DateUtil;
import com.dramenia.oprationcenter.feign.RoleOrganizationService;
import com.dramenia.oprationcenter.mapper.SysProductMapper;
import com.dramenia.oprationcenter.model.SysProduct;
import com.dramenia.oprationcenter.service.ISysProductService;
import com.dramenia.oprationcenter.vo.ProductAllVo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description <p> 服务实现类</p>
 */
@Service

public class SysProductServiceImpl extends SuperServiceImpl<SysProductMapper, SysProduct> implements ISysProductService {
	private static final Logger log = LoggerFactory.getLogger(SysProductServiceImpl.class);
	@Autowired
	private RoleOrganizationService roleOrganizationService;
	@Override
	public PageResult<SysProduct> findList(Map<String, Object> params, SysUser sysUser) {
		Page<SysProduct> page = new Page<>(MapUtils.getInteger(params, "page"),
				MapUtils.getInteger(params, "limit"));
		//数据权限过滤
		Map<String, Object> roleOrgMap = roleOrganizationService.getRoleOrgMap(sysUser.getRoles());
		// Merges the role-derived filter values into the caller's own map, so they reach the
		// mapper query and replace any entries with the same keys.
		params.putAll(roleOrgMap);
		List<SysProduct> list = baseMapper.findList(page, params);
		// The total count is read from the page object after the mapper call, not from the list
		// size.
		return PageResult.<SysProduct>builder().data(list).code(0).count(page.getTotal()).build();
	}

	@Override
	public PageResult<ProductAllVo> findAllList(Map<String, Object> params, SysUser sysUser) {
		List<ProductAllVo> list = baseMapper.findAllList(params);
		if (list != null){
			for (int i=0; i<list.size(); i++){
				list.get(i).setBeginTime(new Date());
				// The unit chooses how proTime is added: 0 adds days, 1 months and 2 years, so a
				// proTime of 3 with unit 1 ends three months from now. Any other unit leaves the
				// end time unset.
				switch (list.get(i).getProTimeUnit()){
					case 0:
						list.get(i).setEndTime(DateUtil.addDays(new Date(), list.get(i).getProTime()));
						break;
					case 1:
						list.get(i).setEndTime(DateUtil.addMonths(new Date(), list.get(i).getProTime()));
						break;
					case 2:
						list.get(i).setEndTime(DateUtil.addYears(new Date(), list.get(i).getProTime()));
						break;
					default:
						break;
				}
			}
		}
		// The count is fixed at 0, and the whole list is returned without paging.
		return PageResult.<ProductAllVo>builder().data(list).code(0).count(0L).build();
	}

	@Override
	public SysProduct findByObject(SysProduct sysProduct) {
		return baseMapper.findByObject(sysProduct);
	}

	@Override
	public ResultBody updateEnabled(Map<String, Object> params) {
		Long id = MapUtils.getLong(params, "id");
		Boolean enabled = MapUtils.getBoolean(params, "enabled");
		SysProduct sysProduct = baseMapper.selectById(id);
		// An unknown id returns a failure result without writing anything.
		if (sysProduct == null) {
			return ResultBody.failed("该数据不存在！");
		}
		sysProduct.setEnabled(enabled);
		sysProduct.setUpdateTime(new Date());
		int i = baseMapper.updateById(sysProduct);
		// updateById returns the number of rows changed, so 0 is reported as a failed update.
		return i > 0 ? ResultBody.ok().data(sysProduct).msg("更新成功") : ResultBody.failed("更新失败");
	}
}
