/*
 * Integration test that inserts order-detail rows for one hospital department through the mapper,
 * then checks what the service's current-product query returns for that department: a zero result
 * code and a fixed total.
 */
package com.dramenia.oprationcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dramenia.common.model.ResultBody;
import com.dramenia.common.utils.DateUtil;
import com.dramenia.oprationcenter.mapper.ProductOrderDetailMapper;
import com.dramenia.oprationcenter.model.ProductOrderDetail;
import com.dramenia.oprationcenter.service.IProductOrderDetailService;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class OprationCenterApplicationTests extends IntegrationTestBase {

    @Autowired
    private IProductOrderDetailService productOrderDetailService;
    @Autowired
    private ProductOrderDetailMapper productOrderDetailMapper;

    @Test
    void biUserNowProductSumsEnabledPackagesInTheirPeriod() {
        long hospitalId = nextId();
        long departmentId = nextId();
        long orderId = newContract(hospitalId, departmentId);
        Date now = new Date();
        insertDetail(orderId, 5, true, true, DateUtil.addDays(now, -1), DateUtil.addDays(now, 1));
        // Each of the next three rows fails the match in one way: disabled, period already ended,
        // or period not yet begun.
        insertDetail(orderId, 100, false, false, DateUtil.addDays(now, -1), DateUtil.addDays(now, 1));
        insertDetail(orderId, 200, false, true, DateUtil.addDays(now, -9), DateUtil.addDays(now, -1));
        insertDetail(orderId, 300, false, true, DateUtil.addDays(now, 1), DateUtil.addDays(now, 9));
        // A second contract for the same hospital under another department id, so the query must
        // filter by department as well as hospital.
        newContract(hospitalId, nextId());

        ResultBody result = productOrderDetailService.biUserNowProduct(hospitalId, departmentId);

        // The test treats code zero as success.
        assertEquals(0, result.getCode());
        assertEquals(15, result.getData());
    }

    /**
     * Inserts one detail row under the given order; only count, share flag, enabled flag and
     * period vary between calls.
     */
    private void insertDetail(long orderId, int count, boolean share, boolean enabled, Date begin, Date end) {
        ProductOrderDetail detail = new ProductOrderDetail();
        detail.setOrderId(orderId);
        detail.setProId(1L);
        detail.setProName("测试套餐");
        detail.setProType(1);
        detail.setIsShare(share);
        detail.setAilightCount(count);
        detail.setRecordCount(0);
        detail.setEnabled(enabled);
        detail.setProBegintime(begin);
        detail.setProEndtime(end);
        productOrderDetailMapper.insert(detail);
    }
}
