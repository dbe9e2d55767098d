package com.dramenia.oprationcenter.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.db.mapper.SuperMapper;
import com.dramenia.oprationcenter.model.DoctorAnswer;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
* 医生问答知识库 数据库访问层
*
*/
public interface DoctorAnswerMapper extends SuperMapper<DoctorAnswer> {

    /**
    * 自定义查询，搜索条件为Map
    *
    * @param page 分页对象,xml中可以从里面进行取值,传递参数 Page<DoctorAnswer> page
    * @param params 搜索条件参数
    * @return List<DoctorAnswer>
    */
    List<DoctorAnswer> findList(Page<DoctorAnswer> page, @Param("p") Map<String, Object> params);

    /**
    * 自定义查询，根据给定的参数精确查找
    *
    * @param DoctorAnswer DoctorAnswer
    * @return DoctorAnswer
    */
    DoctorAnswer findByObject(@Param("p") DoctorAnswer DoctorAnswer);

}
