package com.dramenia.oprationcenter.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.db.mapper.SuperMapper;
import com.dramenia.oprationcenter.model.SysLogger;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
* 日志表 数据库访问层
*
*/
public interface SysLoggerMapper extends SuperMapper<SysLogger> {

    /**
    * 自定义查询，搜索条件为Map
    *
    * @param page 分页对象,xml中可以从里面进行取值,传递参数 Page<SysLogger> page
    * @param params 搜索条件参数
    * @return List<SysLogger>
    */
    List<SysLogger> findList(Page<SysLogger> page, @Param("p") Map<String, Object> params);

    /**
    * 自定义查询，根据给定的参数精确查找
    *
    * @param SysLogger SysLogger
    * @return SysLogger
    */
    SysLogger findByObject(@Param("p") SysLogger SysLogger);

}
