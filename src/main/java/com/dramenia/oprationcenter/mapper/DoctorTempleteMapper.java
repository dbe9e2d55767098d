package com.dramenia.oprationcenter.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.db.mapper.SuperMapper;
import com.dramenia.oprationcenter.model.DoctorTemplete;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
* 医生推荐话术 数据库访问层
*
*/
public interface DoctorTempleteMapper extends SuperMapper<DoctorTemplete> {

    /**
    * 自定义查询，搜索条件为Map
    *
    * @param page 分页对象,xml中可以从里面进行取值,传递参数 Page<DoctorTemplete> page
    * @param params 搜索条件参数
     * @return List<DoctorTemplete>
     */
    List<DoctorTemplete> findList(Page<DoctorTemplete> page, @Param("p") Map<String, Object> params);


    /**
     * 自定义查询，根据传入的参数取用户拥有的模版
     *
     * @param page 分页对象,xml中可以从里面进行取值,传递参数 Page<DoctorTemplete> page
     * @param params 搜索条件参数
     * @return List<DoctorTemplete>
     */
    List<DoctorTemplete> findDoctorList(Page<DoctorTemplete> page, @Param("p") Map<String, Object> params);


    /**
    * 自定义查询，根据给定的参数精确查找
    *
    * @param DoctorTemplete DoctorTemplete
    * @return DoctorTemplete
    */
    DoctorTemplete findByObject(@Param("p") DoctorTemplete DoctorTemplete);

}
