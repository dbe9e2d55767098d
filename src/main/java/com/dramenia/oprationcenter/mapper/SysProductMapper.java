package com.dramenia.oprationcenter.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.db.mapper.SuperMapper;
import com.dramenia.oprationcenter.model.SysProduct;
import com.dramenia.oprationcenter.vo.ProductAllVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
* 服务产品表  数据库访问层
*
*/
public interface SysProductMapper extends SuperMapper<SysProduct> {


    /**
     * 自定义查询，搜索条件为Map
     *
     * @param page 分页对象,xml中可以从里面进行取值,传递参数 Page<SysProduct> page
     * @param params 搜索条件参数
     * @return List<SysProduct>
     */
    List<SysProduct> findList(Page<SysProduct> page, @Param("p") Map<String, Object> params);


    //根据搜索条件查询全部商品
    List<ProductAllVo> findAllList(@Param("p") Map<String, Object> params);


    /**
     * 自定义查询，根据给定的参数精确查找
     *
     * @param SysProduct SysProduct
     * @return SysProduct
     */
    SysProduct findByObject(@Param("p") SysProduct SysProduct);

}
