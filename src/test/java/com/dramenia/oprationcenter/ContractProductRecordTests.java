/*
 * Integration tests for contracts, order records, products and the role-based list filter, run
 * over HTTP against the service. Data comes from the database, from rows inserted directly through
 * JDBC, and from the stub for the remote services. Dates in responses are parsed as GMT+8 and
 * compared in the server's zone. One test stops the stub to check that lists fall back to
 * unfiltered, then restarts it.
 */
package com.dramenia.oprationcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import com.dramenia.oprationcenter.model.BusinessServer;
import com.dramenia.oprationcenter.model.DoctorAnswer;
import com.dramenia.oprationcenter.model.DoctorServer;
import com.dramenia.oprationcenter.model.DoctorSigning;
import com.dramenia.oprationcenter.model.ProductOrderRecord;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * 合同、订单记录、产品：经 HTTP 接口调用，usercenter-server 与 recordcenter-server 由替身回答
 * （替身数据：角色 1 → 组织 11 / ORG-11，用户 1001 → 王医生，医院 11 的 logo）
 */
class ContractProductRecordTests extends IntegrationTestBase {

    /**
     * Must match the JsonFormat pattern on beginTime and endTime.
     */
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Test
    void contractsAreFoundEnabledAndLoseTheirPackages() {
        long hospitalId = nextId();
        long departmentId = nextId();
        long orderId = newContract(hospitalId, departmentId);

        // The contract id comes back as a string, so it is compared with String.valueOf.
        Map<String, Object> found = call(HttpMethod.GET, "/contract/findByObject?hospitalId=" + hospitalId, null);
        assertEquals(String.valueOf(orderId), found.get("id"));
        Map<String, Object> disabled = call(HttpMethod.POST, "/contract/updateEnabled", Map.of("id", orderId, "enabled", false));
        assertEquals(0, disabled.get("code"));
        assertEquals(false, call(HttpMethod.GET, "/contract/findByObject?id=" + orderId, null).get("enabled"));
        // Enabling an id that was never stored is refused with a message rather than an error code
        // check.
        Map<String, Object> unknown = call(HttpMethod.POST, "/contract/updateEnabled", Map.of("id", nextId(), "enabled", true));
        assertEquals("该数据不存在！", unknown.get("msg"));

        // Deleting the contract's packages reports 1 affected row and sets is_del on the detail
        // row.
        assertEquals(1, call(HttpMethod.POST, "/contract/delProductDetail?orderId=" + orderId, null).get("data"));
        assertEquals(1, jdbc.queryForObject("SELECT is_del FROM product_order_detail WHERE order_id = ?", Integer.class, orderId));
    }

    @Test
    void orderRecordsAreListedFoundEnabledAndCountedPerProduct() {
        long orderId = newContract(nextId(), nextId());
        // Two records with the same name share a pro_id through its hashCode, so groupList counts
        // them together.
        insertRecord(orderId, "分组产品", -1, 1, null);
        insertRecord(orderId, "分组产品", -1, 1, null);

        Map<String, Object> page = call(HttpMethod.GET, "/productorderrecord?page=1&limit=1", null);
        // The table is shared across tests, so only a lower bound is checked. That bound is the
        // contract's own record plus the two inserted here.
        assertTrue(((Number) page.get("count")).intValue() >= 3);
        assertEquals(1, rows(page).size());
        Map<String, Object> found = call(HttpMethod.GET, "/productorderrecord/findByObject?proName=注册用户免费套餐&orderId=" + orderId, null);
        assertEquals(String.valueOf(orderId), found.get("orderId"));
        Map<String, Object> disabled = call(HttpMethod.POST, "/productorderrecord/updateEnabled", Map.of("id", found.get("id"), "enabled", false));
        assertEquals(false, ((Map<?, ?>) disabled.get("data")).get("enabled"));

        List<Map<String, Object>> groups = rows(call(HttpMethod.GET, "/productorderrecord/groupList?page=1&limit=100", null));
        assertTrue(groups.contains(Map.of("proCount", 2, "proName", "分组产品")), groups.toString());
    }

    @Test
    void orderRecordsAreLabelledByTheirPeriod() {
        long orderId = newContract(nextId(), nextId());
        String code = "ORG-11";
        long ended = insertRecord(orderId, "已结束的", -9, -1, code);
        long inUse = insertRecord(orderId, "使用中的", -1, 1, code);
        long unused = insertRecord(orderId, "未使用的", 1, 9, code);

        // Role 1 limits the list to ORG-11 records, so the map must hold exactly these three rows.
        Map<String, String> labels = rows(call(HttpMethod.GET, "/productorderrecord/findAllList?page=1&limit=100", null, "x-role-ids", "1"))
                .stream().collect(Collectors.toMap(row -> (String) row.get("id"), row -> (String) row.get("useType")));

        // A record that ended 1 day ago is labelled ended, one spanning now is in use, and one
        // starting tomorrow is unused.
        assertEquals(Map.of(String.valueOf(ended), "已结束", String.valueOf(inUse), "使用中", String.valueOf(unused), "未使用"), labels);
    }

    @Test
    void diagnosticItemsComeFromTheRecordCenter() {
        // The stub reports 3 items; page 2 with limit 2 therefore holds only the third.
        Map<String, Object> page = call(HttpMethod.GET, "/productorderrecord/findAllDataList?page=2&limit=2", null);

        assertEquals(3, page.get("count"));
        assertEquals(List.of(Map.of("id", 3, "itemName", "生长曲线", "itemType", 2)), rows(page));
    }

    @Test
    void typeByUserSummarisesTheOrganisationsPackage() {
        // Hospital 11 matches the organisation id sent in x-org-ids below.
        newContract(11, nextId());

        Map<String, Object> summary = call(HttpMethod.GET, "/productorderrecord/getTypeByUser", null, "x-user-id", "1001", "x-org-ids", "11");
        // Without x-org-ids the organisation is treated as invalid. With an org id that has no
        // contract, the package is treated as invalid.
        assertEquals(Map.of("type", 0, "realName", "王医生", "surplus", 29, "logo", "/logo/hospital-11.png"), summary.get("data"));

        Map<String, Object> noOrganisation = call(HttpMethod.GET, "/productorderrecord/getTypeByUser", null, "x-user-id", "1001");
        assertEquals("该用户的组织已经失效", noOrganisation.get("msg"));
        Map<String, Object> noPackage = call(HttpMethod.GET, "/productorderrecord/getTypeByUser", null, "x-org-ids", String.valueOf(nextId()));
        assertEquals("该用户套餐已经失效", noPackage.get("msg"));
    }

    @Test
    void productsAreFoundEnabledAndTermsEndByUnit() {
        // The unit codes here are 0 for days, 1 for months and 2 for years. They are paired with
        // the plusDays, plusMonths and plusYears checks below.
        long days = insertProduct("按天", 0, 3, null);
        long months = insertProduct("按月", 1, 2, null);
        long years = insertProduct("按年", 2, 1, null);

        Map<String, Map<String, Object>> all = rows(call(HttpMethod.GET, "/sysproduct/findAllList", null)).stream()
                .collect(Collectors.toMap(row -> (String) row.get("id"), row -> row));
        assertTermEnds(all.get(String.valueOf(days)), begin -> begin.plusDays(3));
        assertTermEnds(all.get(String.valueOf(months)), begin -> begin.plusMonths(2));
        assertTermEnds(all.get(String.valueOf(years)), begin -> begin.plusYears(1));

        // Products are enabled and disabled the same way as contracts; an unknown id gives the
        // same message.
        assertEquals("按月", call(HttpMethod.GET, "/sysproduct/findByObject?id=" + months, null).get("proName"));
        Map<String, Object> disabled = call(HttpMethod.POST, "/sysproduct/updateEnabled", Map.of("id", days, "enabled", false));
        assertEquals(false, ((Map<?, ?>) disabled.get("data")).get("enabled"));
        Map<String, Object> unknown = call(HttpMethod.POST, "/sysproduct/updateEnabled", Map.of("id", nextId(), "enabled", true));
        assertEquals("该数据不存在！", unknown.get("msg"));
    }

    @Test
    void roleFilterNarrowsListsAndTheFallbackLeavesThemWhole() throws Exception {
        long ownContract = insertContract("ORG-11");
        long otherContract = insertContract("ORG-12");
        long ownProduct = insertProduct("本组织产品", 0, 1, "ORG-11");
        long otherProduct = insertProduct("其他组织产品", 0, 1, "ORG-12");

        assertEquals(List.of(true, false), listed("/contract", ownContract, otherContract));
        assertEquals(List.of(true, false), listed("/sysproduct", ownProduct, otherProduct));

        // With the stub stopped the role lookup fails, and lists are expected to come back whole.
        // The finally block restarts the stub because later tests need it.
        stopStub();
        try {
            assertEquals(List.of(true, true), listed("/contract", ownContract, otherContract));
            assertEquals(List.of(true, true), listed("/sysproduct", ownProduct, otherProduct));
        } finally {
            startStub();
        }
    }

    /**
     * 角色 1 的用户在列表中是否看得到这两条记录
     */
    private List<Boolean> listed(String path, long own, long other) {
        // A limit of 1000 is meant to fit every row the shared tables hold during a run; ids are
        // compared as strings.
        List<Object> ids = rows(call(HttpMethod.GET, path + "?page=1&limit=1000", null, "x-role-ids", "1"))
                .stream().map(row -> row.get("id")).collect(Collectors.toList());
        return List.of(ids.contains(String.valueOf(own)), ids.contains(String.valueOf(other)));
    }

    /**
     * 时间按 GMT+8 输出，期限按服务所在时区加
     */
    private static void assertTermEnds(Map<String, Object> product, UnaryOperator<ZonedDateTime> term) {
        ZonedDateTime begin = serverTime(product.get("beginTime"));
        ZonedDateTime end = serverTime(product.get("endTime"));
        // The expected end is computed in the server's zone and allowed 1 second of drift.
        assertTrue(Duration.between(term.apply(begin), end).abs().getSeconds() <= 1, begin + " ~ " + end);
    }

    @Test
    void missingFlagsAndIdsAreReportedNotRejectedByType() {
        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        // Each default-constructed model must report the delete-flag message among its violations.
        for (Object model : List.of(new ProductOrderRecord(), new BusinessServer(), new DoctorServer(), new DoctorAnswer(), new DoctorSigning())) {
            List<String> messages = validator.validate(model).stream().map(ConstraintViolation::getMessage).collect(Collectors.toList());
            assertTrue(messages.contains("是否删除，1删除，0未删除不能为空"), model.getClass().getSimpleName() + " " + messages);
        }
    }

    private static ZonedDateTime serverTime(Object text) {
        // Example: "2024-01-31 08:00:00" is read as 08:00 at +08:00, then shifted to the same
        // instant in the JVM's default zone.
        return LocalDateTime.parse((String) text, FORMAT).atOffset(ZoneOffset.ofHours(8)).atZoneSameInstant(ZoneId.systemDefault());
    }

    private long insertContract(String orgCode) {
        long id = nextId();
        // Using the id as hospital_id keeps these contracts away from any hospital a contract test
        // uses.
        jdbc.update("INSERT INTO product_order (id, hospital_id, contract_no, create_user_org_code) VALUES (?, ?, ?, ?)", id, id, "NO-" + id, orgCode);
        return id;
    }

    private long insertProduct(String name, int unit, int time, String orgCode) {
        long id = nextId();
        // These products have type 1 and price 0, and the caller chooses the term length, unit and
        // organisation code.
        jdbc.update("INSERT INTO sys_product (id, pro_name, pro_time, pro_time_unit, pro_type, pro_price, create_user_org_code) VALUES (?, ?, ?, ?, 1, 0, ?)",
                id, name, time, unit, orgCode);
        return id;
    }

    private long insertRecord(long orderId, String name, int beginDays, int endDays, String orgCode) {
        long id = nextId();
        // Begin and end are offsets in days from the database's NOW(); for example, -1 and 1 give
        // a period spanning today.
        jdbc.update("INSERT INTO product_order_record (id, order_id, pro_id, pro_name, pro_type, pro_begintime, pro_endtime, create_user_org_code)"
                        + " VALUES (?, ?, ?, ?, 1, NOW() + INTERVAL ? DAY, NOW() + INTERVAL ? DAY, ?)",
                id, orderId, name.hashCode(), name, beginDays, endDays, orgCode);
        return id;
    }
}
