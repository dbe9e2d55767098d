/*
 * Reads a hospital's shared order details and one department's own through two calls to the same
 * mapper query, then sums getAilightCount over both. biUserNowProduct builds on
 * getUserProductDetail, so both share its filters.
 */
package com.dramenia.oprationcenter.service.impl;

import com.dramenia.common.model.ResultBody;
import com.dramenia.common.service.impl.SuperServiceImpl;
import com.dramenia.oprationcenter.mapper.ProductOrderDetailMapper;
import com.dramenia.oprationcenter.model.ProductOrderDetail;
import com.dramenia.oprationcenter.service.IProductOrderDetailService;
import com.dramenia.oprationcenter.vo.ProductOrderJoinDetail;
import com.dramenia.oprationcenter.vo.UserProductDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 订单明细 服务实现类
 */
@Service
public class ProductOrderDetailServiceImpl extends SuperServiceImpl<ProductOrderDetailMapper, ProductOrderDetail> implements IProductOrderDetailService {

	/**
	 * 共享列表：医院下共享的套餐；科室列表：该科室自己的套餐。均为启用、未删除、当前在有效期内
	 */
	@Override
	public UserProductDetail getUserProductDetail(Long hospitalId, Long departmentId) {
		Map<String, Object> params = new HashMap<>();
		params.put("hospitalId", hospitalId);
		params.put("isShare", true);
		// At this point the map holds only hospitalId and isShare true; departmentId is added
		// afterwards, so the shared query never receives a departmentId key.
		List<ProductOrderJoinDetail> shareList = baseMapper.findAllList(params);
		// The same map is reused: overwriting isShare switches the second query to the
		// department's own details.
		params.put("isShare", false);
		params.put("departmentId", departmentId);
		List<ProductOrderJoinDetail> depList = baseMapper.findAllList(params);
		return new UserProductDetail(shareList, depList);
	}

	@Override
	public ResultBody biUserNowProduct(Long hospitalId, Long departmentId) {
		UserProductDetail userProductDetail = getUserProductDetail(hospitalId, departmentId);
		// Example: shared counts 100 and departmental 20 and 30 give 150; two empty lists give 0.
		int count = 0;
		for (ProductOrderJoinDetail detail : userProductDetail.getProductOrderJoinDetailListShare()) {
			count += detail.getAilightCount();
		}
		for (ProductOrderJoinDetail detail : userProductDetail.getProductOrderJoinDetailsListDep()) {
			count += detail.getAilightCount();
		}
		return ResultBody.ok().data(count);
	}
}
