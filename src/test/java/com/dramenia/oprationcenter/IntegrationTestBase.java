/*
 * Shared base for the integration tests. It runs the service on port 19201 against a MariaDB test
 * database and points both remote services' Ribbon server lists at a Python stub on port 19400.
 * Static state makes the first test in a JVM truncate the tables, seed registration product 1 and
 * start the stub; later tests reuse all of it. A static counter hands out unique ids so tests
 * never clash. Helpers build contracts, send HTTP calls with header pairs and unwrap paged
 * results, and a shutdown hook stops the stub.
 */
package com.dramenia.oprationcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dramenia.common.model.ResultBody;
import com.dramenia.oprationcenter.feign.ProductOrderService;

import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 所有集成测试共用一个上下文：服务在自己的端口上运行，Feign 客户端经 Ribbon 调用它；
 * usercenter-server 与 recordcenter-server 由 stubs/remote_stub.py 替身回答。
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = {
        "server.port=19201",
        "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/oprationcenter_test?createDatabaseIfNotExist=true",
        "usercenter-server.ribbon.listOfServers=localhost:19400",
        "recordcenter-server.ribbon.listOfServers=localhost:19400"})
public abstract class IntegrationTestBase {

    // Must equal the port in both listOfServers properties.
    private static final int STUB_PORT = 19400;
    // The first id handed out is 1001; the counter is shared by every test class in the JVM.
    private static final AtomicLong IDS = new AtomicLong(1000);
    // Static because JUnit creates a new test instance per method; this keeps the setup to once
    // per run.
    private static boolean prepared;
    private static Process stub;

    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    protected TestRestTemplate rest;
    @Autowired
    protected ProductOrderService productOrderService;

    /**
     * 每次运行先清空测试库，写入注册产品（30 天、读片量 10）
     */
    @BeforeEach
    void prepare() throws Exception {
        if (!prepared) {
            for (String table : new String[]{"product_order", "product_order_detail", "product_order_record",
                    "sys_product", "consumption_record", "sys_feedback", "sys_logger"}) {
                // Truncation resets all rows, so data from a previous run cannot affect counts or
                // labels.
                jdbc.execute("TRUNCATE TABLE " + table);
            }
            // Product 1 has a 30-day term, unit 0, and counts of 10. Every free contract and the
            // expected balance of 10 come from this row.
            jdbc.update("INSERT INTO sys_product (id, pro_name, pro_time, pro_time_unit, pro_type, pro_price, record_count, ailight_count)"
                    + " VALUES (1, '注册用户免费套餐', 30, 0, 0, 0, 10, 10)");
            startStub();
            prepared = true;
        }
    }

    protected static long nextId() {
        return IDS.incrementAndGet();
    }

    /**
     * 通过 contract/saveTemp 给医院科室建注册用户免费合同，返回合同 id
     */
    protected long newContract(long hospitalId, long departmentId) {
        ResultBody result = productOrderService.saveProductDetail(contractParams(hospitalId, departmentId));
        assertEquals(0, result.getCode(), result.getMsg());
        // MAX(id) picks the newest contract when a hospital has several, as chargeMoves… creates.
        return jdbc.queryForObject("SELECT MAX(id) FROM product_order WHERE hospital_id = ?", Long.class, hospitalId);
    }

    protected static Map<String, Object> contractParams(long hospitalId, long departmentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("hospitalName", "医院" + hospitalId);
        params.put("departmentId", departmentId);
        params.put("departmentName", "科室" + departmentId);
        return params;
    }

    /**
     * 带登录用户请求头（名称、值成对）调用接口，返回 JSON 对象
     */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> call(HttpMethod method, String url, Object body, String... headers) {
        HttpHeaders httpHeaders = new HttpHeaders();
        // Headers come in name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < headers.length; i += 2) {
            httpHeaders.add(headers[i], headers[i + 1]);
        }
        return rest.exchange(url, method, new HttpEntity<>(body, httpHeaders), Map.class).getBody();
    }

    @SuppressWarnings("unchecked")
    protected static List<Map<String, Object>> rows(Map<String, Object> pageResult) {
        // Paged responses keep their rows under "data".
        return (List<Map<String, Object>>) pageResult.get("data");
    }

    protected static synchronized void startStub() throws Exception {
        // inheritIO sends the stub's output to the test console.
        stub = new ProcessBuilder("python3", "stubs/remote_stub.py", String.valueOf(STUB_PORT)).inheritIO().start();
        // Polls up to 100 times at 100 ms, about 10 seconds, and returns as soon as a connection
        // succeeds.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", STUB_PORT)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stub did not start");
    }

    protected static synchronized void stopStub() throws InterruptedException {
        // waitFor makes sure the process has exited, so the port is free before startStub runs
        // again.
        stub.destroy();
        stub.waitFor();
    }

    static {
        // Stops the stub when the JVM exits, even if no test called stopStub.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (stub != null) {
                stub.destroy();
            }
        }));
    }
}
