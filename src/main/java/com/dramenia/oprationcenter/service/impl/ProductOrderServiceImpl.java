/*
 * Manages contract orders through role-filtered paged listing, enable toggling, detail deletion
 * and a provisioning path that creates a free registration contract. saveProductDetail writes
 * three linked rows in order: the order, then its detail, then its record. The detail and the
 * record copy the quota and duration of the configured registration product and carry the order id
 * produced by the first insert. The whole method runs in one transaction that rolls back on any
 * exception. If an insert merely reports the wrong count, it deletes the rows already written and
 * returns false.
 */
package com.dramenia.oprationcenter.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.common.annotation.LoginUser;
import com.dramenia.common.constant.CommonConstant;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.model.SysUser;
import com.dramenia.common.service.impl.SuperServiceImpl;
import com.dramenia.common.utils.DateUtil;
import com.dramenia.common.utils.RandomValueUtils;
import com.dramenia.oprationcenter.feign.RoleOrganizationService;
import com.dramenia.oprationcenter.mapper.ProductOrderDetailMapper;
import com.dramenia.oprationcenter.mapper.ProductOrderMapper;
import com.dramenia.oprationcenter.mapper.ProductOrderRecordMapper;
import com.dramenia.oprationcenter.model.ProductOrder;
import com.dramenia.oprationcenter.model.ProductOrderDetail;
import com.dramenia.oprationcenter.model.ProductOrderRecord;
import com.dramenia.oprationcenter.model.SysProduct;
import com.dramenia.oprationcenter.service.IProductOrderService;
import com.dramenia.oprationcenter.service.ISysProductService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProductOrderServiceImpl extends SuperServiceImpl<ProductOrderMapper, ProductOrder> implements IProductOrderService {

	private static final Logger log = LoggerFactory.getLogger(ProductOrderServiceImpl.class);
	@Autowired
	private RoleOrganizationService roleOrganizationService;
	@Autowired
	private ISysProductService iSysProductService;
	/**
	 * Used only by saveProductDetail, for the second insert and its compensating delete.
	 */
	@Autowired
	private ProductOrderDetailMapper productOrderDetailMapper;
	/**
	 * Used only by saveProductDetail, for the third insert.
	 */
	@Autowired
	private ProductOrderRecordMapper productOrderRecordMapper;

	@Override
	public PageResult<ProductOrder> findList(Map<String, Object> params, @LoginUser SysUser sysUser) {
		// "page" and "limit" must both be present, or unboxing a null throws NullPointerException.
		Page<ProductOrder> page = new Page<>(MapUtils.getInteger(params, "page"), MapUtils.getInteger(params, "limit"));
		Map<String, Object> roleOrgMap = roleOrganizationService.getRoleOrgMap(sysUser.getRoles());
		// Role-based organization filters are merged into the caller's map and override same-named
		// keys.
		params.putAll(roleOrgMap);
		List<ProductOrder> list = baseMapper.findList(page, params);
		return PageResult.<ProductOrder>builder().data(list).code(0).count(page.getTotal()).build();
	}

	@Override
	public ProductOrder findByObject(ProductOrder productOrder) {
		return baseMapper.findByObject(productOrder);
	}

	@Override
	public ResultBody updateEnabled(Map<String, Object> params) {
		Long id = MapUtils.getLong(params, "id");
		Boolean enabled = MapUtils.getBoolean(params, "enabled");
		ProductOrder productOrder = this.baseMapper.selectById(id);
		if (productOrder == null) {
			return ResultBody.failed("该数据不存在！");
		}
		productOrder.setEnabled(enabled);
		productOrder.setUpdateTime(new Date());
		int i = this.baseMapper.updateById(productOrder);
		return i > 0 ? ResultBody.ok().data(productOrder).msg("更新成功") : ResultBody.failed("更新失败");
	}

	@Override
	public int delProductDetail(Long orderId) {
		// Returns the mapper's count for the details removed under this order id.
		return this.baseMapper.delProductDetail(orderId);
	}

	/**
	 * rollbackFor Exception makes checked exceptions roll back too, whereas Spring by default
	 * rolls back only on unchecked ones.
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public boolean saveProductDetail(Map<String, Object> params, SysUser sysUser) {
		// Without the configured registration product, nothing is written and the method returns
		// false.
		SysProduct sysProduct = iSysProductService.getById(CommonConstant.REG_USER_PRODUCT_ID);
		if (sysProduct != null) {
			ProductOrder productOrder = new ProductOrder();
			productOrder.setIsDel(false);
			productOrder.setEnabled(true);
			productOrder.setContractBeginTime(new Date());
			// The contract runs REG_USER_CONTRACT_DAY days from now, counted from its own call to
			// new Date().
			productOrder.setContractEndTime(DateUtil.addDays(new Date(), CommonConstant.REG_USER_CONTRACT_DAY));
			productOrder.setContractTime(new Date());
			productOrder.setContractNo(RandomValueUtils.getRandom(10));
			productOrder.setContractTitle("注册用户免费合同");
			// params must hold hospitalId, hospitalName, departmentId and departmentName. A
			// missing key throws NullPointerException on toString, and a non-numeric id throws
			// NumberFormatException, both before anything is inserted.
			productOrder.setHospitalId(Long.valueOf(params.get("hospitalId").toString()));
			productOrder.setHospitalName(params.get("hospitalName").toString());
			productOrder.setDepartmentId(Long.valueOf(params.get("departmentId").toString()));
			productOrder.setDepartmentName(params.get("departmentName").toString());
			productOrder.setCreateUserId(CommonConstant.CREATE_USER_ID);
			productOrder.setCreateUserName("自动创建");
			// After a successful insert, MyBatis-Plus writes the generated key back into
			// productOrder, which the detail and record rely on for their order id.
			if (this.baseMapper.insert(productOrder) == 1) {
				ProductOrderDetail productOrderDetail = new ProductOrderDetail();
				productOrderDetail.setEnabled(true);
				productOrderDetail.setIsDel(false);
				productOrderDetail.setAilightCount(sysProduct.getAilightCount());
				productOrderDetail.setRecordCount(sysProduct.getRecordCount());
				productOrderDetail.setProBegintime(new Date());
				// Unit 1 adds months, 2 adds years and any other value adds days; for example,
				// proTime 3 with unit 1 ends three months from now.
				switch (sysProduct.getProTimeUnit()) {
					case 1:
						productOrderDetail.setProEndtime(DateUtil.addMonths(new Date(), sysProduct.getProTime()));
						break;
					case 2:
						productOrderDetail.setProEndtime(DateUtil.addYears(new Date(), sysProduct.getProTime()));
						break;
					default:
						productOrderDetail.setProEndtime(DateUtil.addDays(new Date(), sysProduct.getProTime()));
						break;
				}
				productOrderDetail.setProId(sysProduct.getId());
				productOrderDetail.setProName(sysProduct.getProName());
				productOrderDetail.setOrderId(productOrder.getId());
				productOrderDetail.setProType(sysProduct.getProType());
				productOrderDetail.setCreateUserId(CommonConstant.CREATE_USER_ID);
				productOrderDetail.setCreateUserName("自动创建");
				productOrderDetail.setIsShare(false);
				if (this.productOrderDetailMapper.insert(productOrderDetail) == 1) {
					ProductOrderRecord productOrderRecord = new ProductOrderRecord();
					productOrderRecord.setEnabled(true);
					productOrderRecord.setIsDel(false);
					productOrderRecord.setAilightCount(sysProduct.getAilightCount());
					productOrderRecord.setRecordCount(sysProduct.getRecordCount());
					productOrderRecord.setProBegintime(new Date());
					productOrderRecord.setIsShare(false);
					// The record's end is computed with the same unit rule but a fresh current
					// time, so it may differ from the detail's by milliseconds.
					switch (sysProduct.getProTimeUnit()) {
						case 1:
							productOrderRecord.setProEndtime(DateUtil.addMonths(new Date(), sysProduct.getProTime()));
							break;
						case 2:
							productOrderRecord.setProEndtime(DateUtil.addYears(new Date(), sysProduct.getProTime()));
							break;
						default:
							productOrderRecord.setProEndtime(DateUtil.addDays(new Date(), sysProduct.getProTime()));
							break;
					}

					productOrderRecord.setProId(sysProduct.getId());
					productOrderRecord.setProName(sysProduct.getProName());
					productOrderRecord.setOrderId(productOrder.getId());
					productOrderRecord.setProType(sysProduct.getProType());
					productOrderRecord.setCreateUserId(CommonConstant.CREATE_USER_ID);
					productOrderRecord.setCreateUserName("自动创建");
					// This insert accepts any positive count, whereas the two earlier inserts
					// require exactly one row.
					if (this.productOrderRecordMapper.insert(productOrderRecord) >= 1) {
						return true;
					} else {
						// A zero-row insert throws nothing, so without these deletes the
						// transaction would commit the order and detail with no record.
						this.baseMapper.deleteById(productOrder.getId());
						this.productOrderDetailMapper.deleteById(productOrderDetail.getId());
					}
				} else {
					// Removes the order when its detail could not be written, for the same reason.
					this.baseMapper.deleteById(productOrder.getId());
				}
			}
		}
		// Reached when the product is missing or any insert did not report success.
		return false;
	}
}
