/*
 * Integration tests for feedback and log endpoints called over HTTP. They cover save, update,
 * list, find and enable, the refusals when the organisation header is missing or an id is unknown,
 * and the newest-first order of logs.
 */
package com.dramenia.oprationcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * 反馈与日志：经 HTTP 接口调用
 */
class FeedbackLoggerTests extends IntegrationTestBase {

    @Test
    void feedbackIsSavedListedFoundAndEnabled() {
        String content = "反馈" + nextId();
        // An organisation header is required to save; a user header alone is refused in the next
        // test.
        Map<String, Object> saved = call(HttpMethod.POST, "/sysfeedback/saveOrUpdateStr", Map.of("content", content), "x-org-ids", "11");
        assertEquals(0, saved.get("code"));

        Map<String, Object> page = call(HttpMethod.GET, "/sysfeedback?page=1&limit=1", null);
        // The first row of a one-row page is the feedback just saved.
        assertEquals(content, rows(page).get(0).get("content"));
        Map<String, Object> found = call(HttpMethod.GET, "/sysfeedback/findByObject?content=" + content, null);
        Object id = found.get("id");
        // An update by id succeeds without an organisation header, unlike a new save.
        Map<String, Object> updated = call(HttpMethod.POST, "/sysfeedback/saveOrUpdateStr", Map.of("id", id, "content", content + "改"));
        assertEquals(0, updated.get("code"));
        Map<String, Object> disabled = call(HttpMethod.POST, "/sysfeedback/updateEnabled", Map.of("id", id, "enabled", false));
        assertEquals(0, disabled.get("code"));

        Map<String, Object> after = call(HttpMethod.GET, "/sysfeedback/findByObject?id=" + id, null);
        assertEquals(content + "改", after.get("content"));
        assertEquals(false, after.get("enabled"));
    }

    @Test
    void feedbackIsRefusedWithoutOrganisationOrForAnUnknownId() {
        String content = "无组织" + nextId();
        Map<String, Object> noOrganisation = call(HttpMethod.POST, "/sysfeedback/saveOrUpdateStr", Map.of("content", content), "x-user-id", "1001");
        assertEquals(1, noOrganisation.get("code"));
        // The refused save must leave no row behind, checked directly in the table.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM sys_feedback WHERE content = ?", Integer.class, content));

        Map<String, Object> unknownUpdate = call(HttpMethod.POST, "/sysfeedback/saveOrUpdateStr", Map.of("id", nextId(), "content", content), "x-org-ids", "11");
        assertEquals(1, unknownUpdate.get("code"));
        Map<String, Object> unknownEnable = call(HttpMethod.POST, "/sysfeedback/updateEnabled", Map.of("id", nextId(), "enabled", true));
        assertEquals("该反馈数据不存在！", unknownEnable.get("msg"));
    }

    @Test
    void logsAreListedNewestFirstAndFoundExactly() {
        long older = nextId();
        long newer = nextId();
        // The two log rows are a day apart, so the order is clear: the newer one must head the
        // first page.
        jdbc.update("INSERT INTO sys_logger (id, create_user_name, create_time) VALUES (?, '旧', NOW() - INTERVAL 1 DAY), (?, '新', NOW())", older, newer);

        Map<String, Object> page = call(HttpMethod.GET, "/syslogger?page=1&limit=1", null);
        assertEquals(String.valueOf(newer), rows(page).get(0).get("id"));
        assertEquals(String.valueOf(older), call(HttpMethod.GET, "/syslogger/findByObject?createUserName=旧", null).get("id"));
    }
}
