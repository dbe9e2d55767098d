/*
 * Integration tests for charging read counts against a hospital department's free package through
 * the ConsumptionService Feign client. Each test gets a fresh hospital and department, and
 * therefore its own free contract, before it runs. The balance is the sum of remaining counts
 * across the department's packages, starting at 10. Pre-charges, charges, refunds and their
 * records are checked through the bcode in the result data, the message, and the paged
 * /consumption listing. One test also checks a message on the BICenter exchange.
 */
package com.dramenia.oprationcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dramenia.common.model.ResultBody;
import com.dramenia.oprationcenter.feign.ConsumptionService;
import com.dramenia.oprationcenter.model.HospitalInfo;
import com.dramenia.oprationcenter.vo.ConsumptionRequest;
import com.dramenia.oprationcenter.vo.ProductOrderJoinDetail;
import com.dramenia.oprationcenter.vo.UserProductDetail;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.AnonymousQueue;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;

/**
 * 扣费：经 Feign 客户端 ConsumptionService、ProductOrderService 调用本服务，注册产品的免费合同读片量为 10
 */
class ConsumptionChargeTests extends IntegrationTestBase {

    @Autowired
    private ConsumptionService consumptionService;
    @Autowired
    private AmqpAdmin amqpAdmin;
    @Autowired
    private RabbitTemplate rabbitTemplate;
    /**
     * The active profile name forms part of the routing key used by eachChargeTellsBICenter.
     */
    @Value("${spring.profiles.active}")
    private String envName;

    private long hospitalId;
    private long departmentId;

    /**
     * The database is truncated only once per run, so fresh ids keep this test's contracts,
     * balances and business ids apart from those of other tests.
     */
    @BeforeEach
    void freeContract() {
        hospitalId = nextId();
        departmentId = nextId();
        newContract(hospitalId, departmentId);
    }

    @Test
    void freeContractFailsWithoutRegistrationProduct() {
        // Product 1 is the registration product that every contract is built from; soft-deleting
        // it makes saveProductDetail return code 1.
        jdbc.update("UPDATE sys_product SET is_del = 1 WHERE id = 1");
        try {
            ResultBody result = productOrderService.saveProductDetail(contractParams(nextId(), nextId()));
            assertEquals(1, result.getCode());
        } finally {
            // The restore sits in finally because product 1 is shared with every later test.
            jdbc.update("UPDATE sys_product SET is_del = 0 WHERE id = 1");
        }
    }

    @Test
    void packagesOfHospitalAndDepartment() {
        HospitalInfo hospitalInfo = new HospitalInfo();
        hospitalInfo.setHospitalId(hospitalId);
        hospitalInfo.setDepartmentId(departmentId);
        // Both endpoints return the same shape. The shared list is empty, and the department list
        // holds the one free package with its count of 10.
        for (ResultBody<UserProductDetail> result : List.of(
                consumptionService.UserProductDetailData(hospitalId, departmentId),
                consumptionService.ServicePeriod(hospitalInfo))) {
            assertEquals(0, result.getCode(), result.getMsg());
            assertTrue(result.getData().getProductOrderJoinDetailListShare().isEmpty());
            List<ProductOrderJoinDetail> depList = result.getData().getProductOrderJoinDetailsListDep();
            assertEquals(1, depList.size());
            assertEquals(10, depList.get(0).getAilightCount());
        }
    }

    @Test
    void aiStartPreChargesOnceWithoutLoweringTheCount() {
        // Running the same start twice gives bcode 200 both times with different messages. It
        // leaves the balance at 10 and only one record, so a pre-charge does not lower the count.
        ResultBody first = consumptionService.consumptionAIStart(request("start", 2));
        ResultBody repeat = consumptionService.consumptionAIStart(request("start", 2));

        assertEquals(200, bcode(first));
        assertEquals("预扣费成功！", first.getMsg());
        assertEquals(200, bcode(repeat));
        assertEquals("该业务已经预扣费！", repeat.getMsg());
        assertEquals(10, balance());
        assertEquals(1, records("start").size());
    }

    @Test
    void aiReturnChargesThePreCharge() {
        // After a start of 3, the return turns the pre-charge into a charge: bcode 201 and 10 - 3
        // = 7.
        consumptionService.consumptionAIStart(request("return", 3));
        ResultBody result = consumptionService.consumptionAIReturn(request("return", 3));

        assertEquals(0, result.getCode());
        assertEquals(201, bcode(result));
        assertEquals(7, balance());
    }

    @Test
    void aiReturnWithoutStartPreChargesThenCharges() {
        // A return with no start still ends with bcode 201 and 10 - 4 = 6. It leaves two records:
        // the newer with recordType 4, the older with recordType 1.
        ResultBody result = consumptionService.consumptionAIReturn(request("return-only", 4));

        assertEquals(201, bcode(result));
        assertEquals(6, balance());
        List<Map<String, Object>> records = records("return-only");
        assertEquals(4, records.get(0).get("recordType"));
        assertEquals(1, records.get(1).get("recordType"));
    }

    @Test
    void aiFailRefundsThePreChargeOrTheCharge() {
        // Three cases follow in order. Failing a pre-charge of 2 gives bcode 300 and restores 10.
        // Failing a completed charge of 2 takes the balance from 8 back to 10 with bcode 301.
        // Failing an unknown business gives code 1 and bcode 400.
        consumptionService.consumptionAIStart(request("fail-pre", 2));
        ResultBody preRefund = consumptionService.consumptionAIFail(request("fail-pre", 2));
        assertEquals(0, preRefund.getCode());
        assertEquals(300, bcode(preRefund));
        assertEquals(10, balance());

        consumptionService.consumptionAIReturn(request("fail-charged", 2));
        assertEquals(8, balance());
        ResultBody refund = consumptionService.consumptionAIFail(request("fail-charged", 2));
        assertEquals(0, refund.getCode());
        assertEquals(301, bcode(refund));
        assertEquals(10, balance());

        ResultBody none = consumptionService.consumptionAIFail(request("fail-none", 2));
        assertEquals(1, none.getCode());
        assertEquals(400, bcode(none));
    }

    @Test
    void manualChargeChargesOnceAndRepeatsAsSuccess() {
        // A manual charge repeated for the same business also reports success (201), yet charges
        // only once: 10 - 5 = 5.
        ResultBody first = consumptionService.consumptionArtificial(request("manual", 5));
        ResultBody repeat = consumptionService.consumptionArtificial(request("manual", 5));

        assertEquals(0, first.getCode());
        assertEquals(201, bcode(first));
        assertEquals(0, repeat.getCode());
        assertEquals(201, bcode(repeat));
        assertEquals(5, balance());
    }

    @Test
    void rejectsAZeroCountAndACountAboveTheBalance() {
        // A count of 0 gives bcode 401. A count of 11 exceeds the balance of 10, giving code 1,
        // bcode 101 and the balance message, and it writes no record.
        ResultBody zero = consumptionService.consumptionAIStart(request("zero", 0));
        ResultBody tooMuch = consumptionService.consumptionAIStart(request("too-much", 11));

        assertEquals(401, bcode(zero));
        assertEquals(1, tooMuch.getCode());
        assertEquals(101, bcode(tooMuch));
        assertEquals("余额不足!", tooMuch.getMsg());
        assertTrue(records("too-much").isEmpty());
    }

    @Test
    void chargeMovesToAnotherPackageWhenThePreChargedOneNoLongerCoversIt() {
        // A second contract gives the department two packages of 10, a total of 20.
        newContract(hospitalId, departmentId);
        List<ProductOrderJoinDetail> packages = packages();
        String first = String.valueOf(packages.get(0).getId());
        String second = String.valueOf(packages.get(1).getId());

        consumptionService.consumptionAIStart(request("moved", 6));
        assertEquals(first, records("moved").get(0).get("proOrderDetailId"));
        // Charging another business for 6 leaves the pre-charged package short of the 6 that
        // "moved" needs. Its return then points both of its records at the second package, and the
        // total ends at 20 - 6 - 6 = 8.
        consumptionService.consumptionAIReturn(request("other", 6));
        ResultBody result = consumptionService.consumptionAIReturn(request("moved", 6));

        assertEquals(201, bcode(result));
        List<Map<String, Object>> records = records("moved");
        assertEquals(second, records.get(0).get("proOrderDetailId"));
        assertEquals(second, records.get(1).get("proOrderDetailId"));
        assertEquals(8, balance());
    }

    @Test
    void eachChargeTellsBICenter() {
        // The anonymous queue is bound before the charge so that the message published to the
        // BICenter direct exchange is routed into it.
        Queue queue = new AnonymousQueue();
        amqpAdmin.declareQueue(queue);
        amqpAdmin.declareBinding(BindingBuilder.bind(queue).to(new DirectExchange("BICenter")).with("dramenia2033_" + envName));

        consumptionService.consumptionArtificial(request("message", 1));

        // Waits up to 10000 ms; the message is checked only for a JSON prefix carrying hospitalId
        // and departmentId as strings.
        Object message = rabbitTemplate.receiveAndConvert(queue.getName(), 10000);
        assertTrue(String.valueOf(message).startsWith("{\"hospitalId\":\"" + hospitalId + "\",\"departmentId\":\"" + departmentId + "\""),
                String.valueOf(message));
    }

    @Test
    void consumptionRecordsArePagedAndFoundExactly() {
        // A return without a start leaves two records for the business, so paging with limit 1
        // still reports a count of 2.
        consumptionService.consumptionAIReturn(request("listed", 1));

        Map<String, Object> page = call(HttpMethod.GET, "/consumption?page=1&limit=1&businessId=" + hospitalId + "-listed", null);
        assertEquals(2, ((Number) page.get("count")).intValue());
        assertEquals(1, rows(page).size());
        Map<String, Object> found = call(HttpMethod.GET, "/consumption/findByObject?recordType=1&businessId=" + hospitalId + "-listed", null);
        assertEquals(200, found.get("businessCode"));
        // findByObject with recordType=1 must return the older record, not the newest row on the
        // page.
        assertNotEquals(rows(page).get(0).get("id"), found.get("id"));
    }

    private ConsumptionRequest request(String business, int count) {
        // Prefixing the business id with the per-test hospitalId keeps business ids unique across
        // tests.
        return new ConsumptionRequest(hospitalId, departmentId, 7L, hospitalId + "-" + business, count);
    }

    @SuppressWarnings("unchecked")
    private static int bcode(ResultBody result) {
        // The result data is read as a map holding an integer under "bcode".
        return (Integer) ((Map<String, Object>) result.getData()).get("bcode");
    }

    private List<ProductOrderJoinDetail> packages() {
        return consumptionService.UserProductDetailData(hospitalId, departmentId).getData().getProductOrderJoinDetailsListDep();
    }

    private int balance() {
        // Sums the remaining counts across the department's packages. With a single fresh contract
        // this starts at 10.
        return packages().stream().mapToInt(ProductOrderJoinDetail::getAilightCount).sum();
    }

    /**
     * 该业务的消费记录，新的在前
     */
    private List<Map<String, Object>> records(String business) {
        // A limit of 20 covers every record a single business gets in these tests.
        return rows(call(HttpMethod.GET, "/consumption?page=1&limit=20&businessId=" + hospitalId + "-" + business, null));
    }
}
