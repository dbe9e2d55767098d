/*
 * Serves paged queries and enable toggling for product-order records, and builds a package summary
 * for a user's first organization. Each paged method turns "page" and "limit" into a MyBatis-Plus
 * Page and passes it to a mapper query, which fills in the total. The method then wraps the rows
 * and that total in a PageResult with code 0. findAllList first merges role-based organization
 * filters into the caller's params, then labels each row by comparing the current time with its
 * start and end. getTypeByUser chains a local query with doctor and hospital service calls,
 * turning their untyped data into typed lists by a JSON round trip.
 */
package com.dramenia.oprationcenter.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.model.SysDoctor;
import com.dramenia.common.model.SysOrganization;
import com.dramenia.common.model.SysUser;
import com.dramenia.common.service.impl.SuperServiceImpl;
import com.dramenia.common.utils.DateUtils;
import com.dramenia.oprationcenter.feign.DiagnosticService;
import com.dramenia.oprationcenter.feign.RoleOrganizationService;
import com.dramenia.oprationcenter.mapper.ProductOrderRecordMapper;
import com.dramenia.oprationcenter.model.ProductOrderRecord;
import com.dramenia.oprationcenter.service.IProductOrderRecordService;
import com.dramenia.oprationcenter.vo.DiagnosisRecord;
import com.dramenia.oprationcenter.vo.GroupProductDetail;
import com.dramenia.oprationcenter.vo.ProductOrderJoinDetail;
import com.dramenia.usercenter.feign.SysDoctorService;
import com.dramenia.usercenter.feign.SysHospitalService;
import com.dramenia.usercenter.model.SysHospital;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductOrderRecordServiceImpl extends SuperServiceImpl<ProductOrderRecordMapper, ProductOrderRecord> implements IProductOrderRecordService {

	private static final Logger log = LoggerFactory.getLogger(ProductOrderRecordServiceImpl.class);
	/**
	 * Remote client used only by findAllDataList.
	 */
	@Autowired
	DiagnosticService diagnosticService;
	@Autowired
	private RoleOrganizationService roleOrganizationService;
	@Autowired
    private SysDoctorService sysDoctorService;
	@Autowired
	private SysHospitalService sysHospitalService;


	@Override
	public PageResult<ProductOrderRecord> findList(Map<String, Object> params) {
		// Both keys must be present: MapUtils.getInteger returns null for a missing key, and
		// unboxing that null for Page's numeric arguments throws NullPointerException.
		Page<ProductOrderRecord> page = new Page<>(MapUtils.getInteger(params, "page"), MapUtils.getInteger(params, "limit"));
		List<ProductOrderRecord> list = baseMapper.findList(page, params);
		// page.getTotal() is read only after the mapper query has run, since the paginated query
		// is what sets it.
		return PageResult.<ProductOrderRecord>builder().data(list).code(0).count(page.getTotal()).build();
	}

	@Override
	public PageResult<DiagnosisRecord> findAllDataList(Map<String, Object> params) {
		// The cast checks only the raw PageResult type, so mismatched element types surface later,
		// when callers read the rows.
		return (PageResult<DiagnosisRecord>) diagnosticService.getDiagnosticItemList(params).getData();
	}

	@Override
	public PageResult<ProductOrderJoinDetail> findAllList(Map<String, Object> params, SysUser sysUser) {
		Page<ProductOrderJoinDetail> page = new Page<>(MapUtils.getInteger(params, "page"), MapUtils.getInteger(params, "limit"));
		Map<String, Object> roleOrgMap = roleOrganizationService.getRoleOrgMap(sysUser.getRoles());
		// putAll changes the caller's map, and role keys overwrite any caller keys with the same
		// names.
		params.putAll(roleOrgMap);
		List<ProductOrderJoinDetail> list = baseMapper.findAllList(page, params);
		for (ProductOrderJoinDetail productOrderJoinDetail : list) {
			Date proBegintime = productOrderJoinDetail.getProBegintime();
			Date proEndtime = productOrderJoinDetail.getProEndtime();
			// Now is taken again for each row, so rows may be judged against slightly different
			// instants, and a null start or end throws NullPointerException.
			Date nowDate = new Date();
			// The three branches split time into before start, [start, end) and at or after end;
			// for example, with start 10:00 and end 12:00, 11:00 is in use and exactly 12:00 is
			// ended.
			if (nowDate.getTime() < proBegintime.getTime()) {
				productOrderJoinDetail.setUseType("未使用");
			} else if (proBegintime.getTime() <= nowDate.getTime() && nowDate.getTime() < proEndtime.getTime()) {
				productOrderJoinDetail.setUseType("使用中");
			} else if (nowDate.getTime() >= proEndtime.getTime()) {
				productOrderJoinDetail.setUseType("已结束");
			}
		}
		return PageResult.<ProductOrderJoinDetail>builder().data(list).code(0).count(page.getTotal()).build();
	}

    @Override
    public PageResult<GroupProductDetail> groupList(Map<String, Object> params) {
        Page<GroupProductDetail> page = new Page<>(MapUtils.getInteger(params, "page"), MapUtils.getInteger(params, "limit"));
        List<GroupProductDetail> list = baseMapper.groupProductDetail(page, params);
        return PageResult.<GroupProductDetail>builder().data(list).code(0).count(page.getTotal()).build();
    }

    @Override
	public ProductOrderRecord findByObject(ProductOrderRecord productOrderRecord) {
		return baseMapper.findByObject(productOrderRecord);
	}

	@Override
	public ResultBody updateEnabled(Map<String, Object> params) {
		Long id = MapUtils.getLong(params, "id");
		Boolean enabled = MapUtils.getBoolean(params, "enabled");
		ProductOrderRecord productOrderRecord = this.baseMapper.selectById(id);
		if (productOrderRecord == null) {
			return ResultBody.failed("该数据不存在！");
		}
		productOrderRecord.setEnabled(enabled);
		productOrderRecord.setUpdateTime(new Date());
		int i = this.baseMapper.updateById(productOrderRecord);
		// updateById returns the affected row count, so 0 means no row was changed.
		return i > 0 ? ResultBody.ok().data(productOrderRecord).msg("更新成功") : ResultBody.failed("更新失败");
	}

	@Override
	public ResultBody getTypeByUser(SysUser sysUser) {
		List<SysOrganization> organizations = sysUser.getOrganizations();
		// A null organization list would throw here, and only the first organization is used.
		if (organizations.size() > 0) {
			SysOrganization sysOrganization = organizations.get(0);
			// Only the first returned row is used, so the mapper's ordering decides which package
			// is reported.
			List<ProductOrderJoinDetail> list = this.baseMapper.getTypeByUser(sysOrganization.getId());
			if (list.size() > 0) {
				ProductOrderJoinDetail productOrderJoinDetail = list.get(0);
				Map<String, Object> selectMap = new HashMap<>();
				selectMap.put("user_id", sysUser.getId());
				ResultBody listByMap = sysDoctorService.getListByMap(selectMap);
				// Serializing the remote data and parsing it back converts the untyped payload
				// into SysDoctor objects; with no doctor found, realName stays empty.
				List<SysDoctor> sysDoctors = JSON.parseArray(JSON.toJSONString(listByMap.getData()), SysDoctor.class);
				String realName = "";
				if (sysDoctors != null && sysDoctors.size() > 0) {
					realName = sysDoctors.get(0).getDoctorName();
				}
				Map<String, Object> map = new HashMap<>();
				map.put("id", sysOrganization.getId());
				ResultBody allByMap = sysHospitalService.findAllByMap(map);
				// The same round trip yields SysHospital objects, and with no hospital found, logo
				// stays empty.
				List<SysHospital> hospitals = JSON.parseArray(JSON.toJSONString(allByMap.getData()), SysHospital.class);
				String logo = "";
				if (hospitals != null && hospitals.size() > 0) {
					logo = hospitals.get(0).getHospitalLogo();
				}
				Map<String, Object> resultMap = new HashMap<>();
				resultMap.put("type", productOrderJoinDetail.getProType());
				resultMap.put("realName", realName);
				Date proEndtime = productOrderJoinDetail.getProEndtime();
				Double surplusDay = DateUtils.getDays(proEndtime, new Date());
				// intValue truncates toward zero, so 3.7 becomes 3 and -0.5 becomes 0.
				int surplus = surplusDay.intValue();
				resultMap.put("surplus", surplus);
				resultMap.put("logo", logo);
				return ResultBody.ok().data(resultMap);
			} else {
				return ResultBody.failed("该用户套餐已经失效");
			}
		} else {
			return ResultBody.failed("该用户的组织已经失效");
		}
	}
}
