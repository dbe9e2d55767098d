/*
 * Maps one data-need row to spreadsheet columns for easypoi export and import, with each @Excel
 * name used as the column header. Replace pairs turn stored values into display labels and back,
 * and Date fields use the pattern yyyy-MM-dd HH:mm:ss in both directions.
 */
package com.dramenia.oprationcenter.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 数据需求excel导出VO
 */
@Data
public class DataNeedExcel implements Serializable {

    private static final long serialVersionUID = -5886012896705137070L;

    /**
     * Each replace entry is label_value: a needType of 0 exports as 就诊 and 1 as 筛查.
     */
    @Excel(name = "需求类型", width = 30,height = 20,replace = {"就诊_0", "筛查_1"},isImportField = "true_st")
    private Integer needType;

    @Excel(name = "医生ID", width = 30,height = 20,isImportField = "true_st")
    private Long doctorId;

    @Excel(name = "医生姓名", width = 30,height = 20,isImportField = "true_st")
    private String doctorName;

    @Excel(name = "医院名称", width = 30,height = 20,isImportField = "true_st")
    private String hospitalName;

    @Excel(name = "科室名称", width = 20,isImportField = "true_st")
    private String departmentName;

    @Excel(name = "医生联系方式", width = 20,isImportField = "true_st")
    private String doctorTel;

    /**
     * The same pattern governs writing and parsing, so imported cells must follow it too.
     */
    @Excel(name = "需求数据的开始时间不能为空", width = 20,format = "yyyy-MM-dd HH:mm:ss",isImportField = "true_st")
    private Date needBegintime;

    @Excel(name = "需求数据的结束时间不能为空", width = 20,format = "yyyy-MM-dd HH:mm:ss",isImportField = "true_st")
    private Date needEndtime;

    @Excel(name = "需求标签", width = 20,isImportField = "true_st")
    private String needTags;

    /**
     * Boolean replace keys are the strings true and false: true exports as 删除, false as 未删除.
     */
    @Excel(name = "是否删除", width = 20,replace = {"删除_true","未删除_false"},isImportField = "true_st")
    private Boolean isDel;

    @Excel(name = "文件路径", width = 20,isImportField = "true_st")
    private String dataFile;

    @Excel(name = "下载时间", width = 20,format = "yyyy-MM-dd HH:mm:ss",isImportField = "true_st")
    private Date downTime;

    /**
     * true exports as 已上传, false as 未处理.
     */
    @Excel(name = "状态", width = 30,height = 20,replace = {"已上传_true","未处理_false"},isImportField = "true_st")
    private Boolean enabled;

}
