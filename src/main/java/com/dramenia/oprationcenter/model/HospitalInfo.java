/*
 * Lombok accessors carry a hospital id, department id and diagnostic id.
 */
package com.dramenia.oprationcenter.model;

import lombok.Data;

/**
 * 医院信息
 */
@Data
public class HospitalInfo {

    /**
     * 医院标识id
     */
    private Long hospitalId;
    /**
     * 科室id
     */
    private Long departmentId;

    /**
     * Held as a String, unlike the two Long ids.
     */
    private String diagnosticId;
}
