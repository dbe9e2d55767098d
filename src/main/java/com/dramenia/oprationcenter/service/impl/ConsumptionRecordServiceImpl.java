/*
 * Records AI-usage charges against a hospital department's purchased packages as a chain of
 * consumption records per business id: type 1 pre-deduction, type 4 deduction, and types 2 and 3
 * as refunds of those. Each of the four consumption entry points reloads the business's records
 * and uses isBeforeDeduction to see which stages are already done. It then calls
 * beforeConsumption, consumptionBusiness or the refund steps. Only the deduction and the deduction
 * refund change a package's remaining count. These four methods each run in one transaction rolled
 * back on any exception, return ResultReturn's body with a numeric bcode and record type, and a
 * successful deduction also publishes a RabbitMQ message.
 */
package com.dramenia.oprationcenter.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.dramenia.common.model.PageResult;
import com.dramenia.common.model.ResultBody;
import com.dramenia.common.service.impl.SuperServiceImpl;
import com.dramenia.common.utils.DateUtils;
import com.dramenia.common.utils.StringUtils;
import com.dramenia.oprationcenter.mapper.ConsumptionRecordMapper;
import com.dramenia.oprationcenter.model.ConsumptionRecord;
import com.dramenia.oprationcenter.model.ProductOrderDetail;
import com.dramenia.oprationcenter.service.IConsumptionRecordService;
import com.dramenia.oprationcenter.service.IProductOrderDetailService;
import com.dramenia.oprationcenter.vo.ConsumptionRequest;
import com.dramenia.oprationcenter.vo.ConsumptionVo;
import com.dramenia.oprationcenter.vo.ProductOrderJoinDetail;
import com.dramenia.oprationcenter.vo.UserProductDetail;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description: 服务实现类
 */
@Service
public class ConsumptionRecordServiceImpl extends SuperServiceImpl<ConsumptionRecordMapper, ConsumptionRecord> implements IConsumptionRecordService {

	/**
	 * Both this and logger below log under the same class name; this one is used only when the BI
	 * message is sent.
	 */
	private static final Logger log = LoggerFactory.getLogger(ConsumptionRecordServiceImpl.class);
	@Autowired
	private IProductOrderDetailService productOrderDetailService;

	@Autowired
	private HttpServletRequest httpServletRequest;

	@Autowired
	private RabbitTemplate rabbitTemplate;
	private static final Logger logger = LoggerFactory.getLogger(ConsumptionRecordServiceImpl.class);

	/**
	 * Active Spring profile name, appended to the routing key in MessageToBI so each environment's
	 * messages use their own key.
	 */
	@Value("${spring.profiles.active}")
	private String envName;

	/**
	 * 分页查询列表
	 *
	 * @param params
	 * @return
	 */
	@Override
	public PageResult<ConsumptionRecord> findList(Map<String, Object> params) {
		// Page number and size come from the map's page and limit entries; the mapper call fills
		// in the page total, which is returned as count together with code 0.
		Page<ConsumptionRecord> page = new Page(MapUtils.getInteger(params, "page"), MapUtils.getInteger(params, "limit"));
		List<ConsumptionRecord> list = baseMapper.findList(page, params);
		return PageResult.<ConsumptionRecord>builder().data(list).code(0).count(page.getTotal()).build();
	}



	/**
	 * 查询所有列表
	 *
	 * @param params
	 * @return
	 */
	@Override
	public List<ConsumptionRecord> findAllList(Map<String, Object> params) {
		// Unpaged variant of the same mapper query; GetBusinessConsumptionList passes only a
		// businessId entry, so here it yields every consumption record of one business.
		return baseMapper.findList(params);
	}

	/**
	 * 根据实体中的属性值查询
	 *
	 * @param consumptionRecord 实体
	 * @return
	 */
	@Override
	public ConsumptionRecord findByObject(ConsumptionRecord consumptionRecord) {
		return baseMapper.findByObject(consumptionRecord);
	}


	/**
	 * AI开始检查项目
	 * */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public ResultBody consumptionAIStart(ConsumptionRequest consumptionRequest) {
		// bcode reports the outcome: 200 pre-deducted (now or earlier), 201 already deducted, 101
		// balance check failed, 400 pre-deduction write failed, 401 bad parameters. recordType 1
		// marks this as a pre-deduction response.
		int bcode=-1;
		int recordType=1;
		boolean isSuccess=true;
		String reMsg="";
		//0.参数验证
		if(ValidateParams(consumptionRequest)) {
			//0.1：预扣费，先查询以前是否进行了预扣款或者进行来真是扣费
			List<ConsumptionRecord> consumptionRecordList = GetBusinessConsumptionList(consumptionRequest.getBusinessId());
			// A live deduction (exactly one type 4 record still bound to a package) means the
			// charge is already done, so nothing is written and the call still succeeds with 201.
			if (!isBeforeDeduction(consumptionRecordList, 4)) {
				// A live pre-deduction makes a repeated start succeed without writing a second
				// type 1 record.
				if (!isBeforeDeduction(consumptionRecordList, 1)) {
					//1:判断余额
					Map<String, Object> validateMap = ValidateUserNowProduct(consumptionRequest.getConsumptionCount(), consumptionRequest.getHospitalId(),consumptionRequest.getDepartmentId());
					// ValidateUserNowProduct fills validateRe and validateMsg on every path, so
					// both lookups find a value; a false result passes its message on with bcode
					// 101.
					if (Boolean.parseBoolean(validateMap.get("validateRe").toString())) {
						//2:获取符合条件的第一个套餐进行扣费
						if(beforeConsumption(consumptionRequest)){
							reMsg="预扣费成功！";
							bcode=200;
						}else{
							isSuccess=false;
							reMsg="预扣费执行失败！";
							bcode=400;
						}
					}else{
						isSuccess=false;
						reMsg=validateMap.get("validateMsg").toString();
						bcode=101;
					}
				}else{
					reMsg="该业务已经预扣费！";
					bcode=200;
				}
			}else{
				reMsg="该业务已经扣费！";
				bcode=201;
			}
		}else{
			isSuccess=false;
			reMsg="传入参数有误！";
			bcode=401;
		}
		return ResultReturn(consumptionRequest,bcode,recordType,reMsg,isSuccess);
	}



	/**
	 * AI返回结果后进行扣费，之前未预扣时先执行预扣
	 * */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public ResultBody consumptionAIReturn(ConsumptionRequest consumptionRequest) {
		//1:验证参数是否合规
		int bcode=-1;
		// recordType 4 is reported on the normal path; the early returns below report 1 because
		// they failed during the pre-deduction step.
		int recordType=4;
		boolean isSuccess=true;
		String reMsg="";
		//0.参数验证
		if(ValidateParams(consumptionRequest)) {
			//0.1：预扣费，先查询以前是否进行了预扣款或者进行来真是扣费
			List<ConsumptionRecord> consumptionRecordList = GetBusinessConsumptionList(consumptionRequest.getBusinessId());
			Long hospitalId=consumptionRequest.getHospitalId();
			if (!isBeforeDeduction(consumptionRecordList, 4)) {
				// With a pre-deduction already present this goes straight to consumptionBusiness
				// with the list loaded above; otherwise it pre-deducts first, because
				// consumptionBusiness reads the reserved package from a type 1 record.
				if (!isBeforeDeduction(consumptionRecordList, 1)) {
					//1:判断余额
					Map<String, Object> validateMap = ValidateUserNowProduct(consumptionRequest.getConsumptionCount(), hospitalId, consumptionRequest.getDepartmentId());
					if (Boolean.parseBoolean(validateMap.get("validateRe").toString())) {
						//2:获取符合条件的第一个套餐进行扣费
						if(beforeConsumption(consumptionRequest)){
							// This path writes the pre-deduction itself, then reloads the records
							// so consumptionBusiness can find the new type 1 record.
							logger.info("医院id:【{}】AI返回结果应该不走预扣，目前确已经预扣！", hospitalId);
							consumptionRecordList = GetBusinessConsumptionList(consumptionRequest.getBusinessId());
						}else{
							isSuccess=false;
							reMsg="预扣费执行失败！";
							bcode=400;
							return  ResultReturn(consumptionRequest,bcode,1,reMsg,isSuccess);
						}
					}else{
						isSuccess=false;
						reMsg=validateMap.get("validateMsg").toString();
						bcode=101;
						return  ResultReturn(consumptionRequest,bcode,1,reMsg,isSuccess);
					}
				}
				//直接进行平台的信息扣费
				if (consumptionBusiness(consumptionRequest,consumptionRecordList)) {
					reMsg="该业务扣费成功！";
					bcode=201;
				} else {
					isSuccess = false;
					reMsg = "该业务扣费失败！";
					bcode = 101;
				}
			} else {
				// A repeated return after the deduction is recorded succeeds without charging
				// again.
				reMsg="该业务已经扣费！";
				bcode=201;
			}
		}else{
			isSuccess=false;
			reMsg="传入参数有误！";
			bcode=401;
		}
		return ResultReturn(consumptionRequest,bcode,recordType,reMsg,isSuccess);
	}


	/**
	 * AI执行失败：退还预扣费，或已扣费时退还扣费
	 * */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public ResultBody consumptionAIFail(ConsumptionRequest consumptionRequest) {
		int bcode=-1;
		int recordType=2;
		// isSuccess starts false, so every branch that does not reach a successful refund write
		// reports failure. recordType stays 2 for a pre-deduction refund and becomes 3 for a
		// deduction refund.
		boolean isSuccess=false;
		String reMsg="";
		//0.参数验证
		if(ValidateParams(consumptionRequest)){
			//1.1：预扣费，先查询以前是否进行了预扣款或者进行来真是扣费
			List<ConsumptionRecord> consumptionRecordList = GetBusinessConsumptionList(consumptionRequest.getBusinessId());
			if (!isBeforeDeduction(consumptionRecordList, 4)) {
				// With no deduction yet, only a live pre-deduction can be refunded; since
				// pre-deduction never lowered the package count, this branch only writes records
				// and leaves the package untouched.
				if (isBeforeDeduction(consumptionRecordList, 1)) {
					// Takes the first type 1 record bound to a package; isBeforeDeduction has just
					// shown that exactly one exists.
					ConsumptionRecord consumptionRecord = consumptionRecordList.stream().filter(f ->
							f.getRecordType() == 1
									&& f.getProOrderDetailId()>0).collect(Collectors.toList()).get(0);
					Long tempProOrderDetailId=consumptionRecord.getProOrderDetailId();
					// Clearing the package id retires the pre-deduction: isBeforeDeduction only
					// counts records bound to a package, so later calls see this business as never
					// pre-deducted and a new start can pre-deduct again.
					consumptionRecord.setProOrderDetailId(0l);
					consumptionRecord.setUpdateTime(new Date());
					if (SaveConsumptionRecord(consumptionRecord)) {
                        ConsumptionRecord consumptionRecordNew=new ConsumptionRecord();
                        consumptionRecordNew.setBusinessCode(300);
                        consumptionRecordNew.setBusinessId(consumptionRequest.getBusinessId());
                        // The refund stores the negated request count, e.g. a request for 3 writes
                        // -3, keeps the retired package id, and links back to the pre-deduction
                        // through lastRecordId with business code 300.
                        consumptionRecordNew.setConsumptionCount(0-consumptionRequest.getConsumptionCount());
                        consumptionRecordNew.setRecordType(2);
                        consumptionRecordNew.setProOrderDetailId(tempProOrderDetailId);
                        consumptionRecordNew.setLastRecordId(consumptionRecord.getId());
                       if(SaveConsumptionRecord(consumptionRecordNew)){
                           isSuccess=true;
                           reMsg="有预扣，写退还预扣成功！";
                           bcode=300;
                       }else{
                           reMsg="写退还预扣失败！";
                           bcode=400;
                       }
					} else {
						reMsg = "更新预扣费记录失败！";
                        bcode=402;
					}
				}else{
					reMsg="没有相关预扣记录！";
                    bcode=400;
				}
			}else{
				// Otherwise exactly one live deduction exists, so its count must go back to the
				// package and the response reports record type 3.
				recordType=3;
				//获取扣费记录，然后查看退还的请情况，要不要写退款记录
				ConsumptionRecord consumptionRecord = consumptionRecordList.stream().filter(f ->
						f.getRecordType() == 4).collect(Collectors.toList()).get(0);
				if (consumptionRecord != null) {
					ProductOrderDetail productOrderDetail = productOrderDetailService.getById(consumptionRecord.getProOrderDetailId());
					if (productOrderDetail != null) {
						// The count stored on the deduction record, not the request count, is
						// added back, e.g. a package with 7 left and a deduction of 3 returns to
						// 10.
						productOrderDetail.setAilightCount(productOrderDetail.getAilightCount()+consumptionRecord.getConsumptionCount());
						productOrderDetail.setUpdateTime(new Date());
						boolean consumptionRe = productOrderDetailService.saveOrUpdate(productOrderDetail);
						if (consumptionRe) {
							// Clearing the deduction's package id hides it from isBeforeDeduction,
							// so a repeated fail call no longer lands here; the type 3 record
							// below, with code 301 and the negated count, keeps the package and
							// the original record linked.
							consumptionRecord.setProOrderDetailId(0l);
							consumptionRecord.setUpdateTime(new Date());
							if (SaveConsumptionRecord(consumptionRecord)) {
								ConsumptionRecord consumptionRecordNew=new ConsumptionRecord();
								consumptionRecordNew.setBusinessCode(301);
								consumptionRecordNew.setBusinessId(consumptionRecord.getBusinessId());
								consumptionRecordNew.setConsumptionCount(0-consumptionRecord.getConsumptionCount());
								consumptionRecordNew.setRecordType(3);
								consumptionRecordNew.setProOrderDetailId(productOrderDetail.getId());
								consumptionRecordNew.setLastRecordId(consumptionRecord.getId());
								if(SaveConsumptionRecord(consumptionRecordNew)){
									isSuccess=true;
									reMsg="退还扣费成功！";
									bcode=301;
								}else{
									reMsg="退还扣费失败！";
									bcode=402;
								}
							} else {
								reMsg = "更新扣费失败！";
                                bcode=402;
							}
						} else {
							reMsg = "退还扣费失败！";
                            bcode=402;
						}
					} else {
						reMsg = "无相关套餐数据！";
                        bcode=402;
					}
				} else {
					reMsg = "无相关扣费数据！";
                    bcode=402;
				}
			}
		}else{
			reMsg="传入参数有误！";
			bcode=401;
		}
		return ResultReturn(consumptionRequest,bcode,recordType,reMsg,isSuccess);
    }


	/**
	 * 人工进行扣费
	 * */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public ResultBody consumptionArtificial(ConsumptionRequest consumptionRequest) {
		int bcode=-1;
		// Manual charging follows consumptionAIReturn, but isSuccess starts false, a failed
		// deduction reports bcode 401, and early returns during pre-deduction report record type
		// 1.
		int recordType=4;
		boolean isSuccess=false;
		String reMsg="";
		//0.参数验证
		if(ValidateParams(consumptionRequest)) {
			//1.1：预扣费，先查询以前是否进行了预扣款或者进行来真是扣费
			List<ConsumptionRecord> consumptionRecordList = GetBusinessConsumptionList(consumptionRequest.getBusinessId());
			if (!isBeforeDeduction(consumptionRecordList, 4)) {
				if (!isBeforeDeduction(consumptionRecordList, 1)) {
					//1:判断余额
					Map<String, Object> validateMap = ValidateUserNowProduct(consumptionRequest.getConsumptionCount(), consumptionRequest.getHospitalId(), consumptionRequest.getDepartmentId());
					if (Boolean.parseBoolean(validateMap.get("validateRe").toString())) {
						//2:获取符合条件的第一个套餐进行扣费
						if (beforeConsumption(consumptionRequest)) {
							// The records are reloaded so the type 1 record just written is
							// visible to consumptionBusiness.
							consumptionRecordList = GetBusinessConsumptionList(consumptionRequest.getBusinessId());
						} else {
							reMsg = "预扣费执行失败！";
							bcode = 400;
							return ResultReturn(consumptionRequest, bcode, 1, reMsg, isSuccess);
						}
					} else {
						reMsg = validateMap.get("validateMsg").toString();
						bcode = 101;
						return ResultReturn(consumptionRequest, bcode, 1, reMsg, isSuccess);
					}
				}
				//直接进行平台的信息扣费
				isSuccess= consumptionBusiness(consumptionRequest, consumptionRecordList);
				if (isSuccess) {
					reMsg = "该业务已经扣费！";
					bcode = 201;
				} else {
					reMsg = "该业务扣费失败！";
					bcode = 401;
				}
			} else {
				// An existing live deduction is reported as success, so a repeated manual charge
				// does not charge twice.
				isSuccess=true;
				reMsg = "该业务已经扣费！";
				bcode = 201;
			}
		}else{
			reMsg="传入参数有误！";
			bcode=401;
		}
		return ResultReturn(consumptionRequest,bcode,recordType,reMsg,isSuccess);
	}


	/**
	 * 正常扣费
	 * */
	private boolean consumptionBusiness(ConsumptionRequest consumptionRequest,List<ConsumptionRecord> consumptionRecordList){
		//查询预扣记录
		ConsumptionRecord consumptionRecord = consumptionRecordList.stream().filter(f ->
				f.getRecordType() == 1).collect(Collectors.toList()).get(0);
		// Performs the real charge for a business that already has a pre-deduction: the first type
		// 1 record in the list supplies the reserved package id, and the new type 4 record links
		// to it.
		Long detailId=consumptionRecord.getProOrderDetailId();
		//拿预扣记录里的订单详情，余量足够则直接扣除，否则另选可用套餐
		ProductOrderDetail productOrderDetail=productOrderDetailService.getById(detailId);
		// If the reserved package still covers the request it is charged directly, e.g. 5 left
		// minus 3 leaves 2; if it now has only 2 left, another package with at least 3 is picked
		// instead.
		if(productOrderDetail.getAilightCount()>=consumptionRequest.getConsumptionCount()){
			productOrderDetail.setAilightCount(productOrderDetail.getAilightCount() - consumptionRequest.getConsumptionCount());
		}else{
			productOrderDetail=deductionDepartmentProduct(consumptionRequest.getConsumptionCount(), consumptionRequest.getHospitalId(), consumptionRequest.getDepartmentId());
			if(productOrderDetail!= null){
				// deductionDepartmentProduct already returns an entity loaded by id; it is loaded
				// once more before the count is lowered and saved.
				productOrderDetail= productOrderDetailService.getById(productOrderDetail.getId());
				productOrderDetail.setAilightCount(productOrderDetail.getAilightCount() - consumptionRequest.getConsumptionCount());
			}else{
				logger.info("业务编号:【{}】无可用套餐！",consumptionRequest.getBusinessId());
				return false;
			}
		}
		boolean consumptionRe = productOrderDetailService.saveOrUpdate(productOrderDetail);
		if(consumptionRe){
			ConsumptionRecord consumptionRecordNew=new ConsumptionRecord();
			consumptionRecordNew.setBusinessCode(201);
			consumptionRecordNew.setBusinessId(consumptionRequest.getBusinessId());
			consumptionRecordNew.setConsumptionCount(consumptionRequest.getConsumptionCount());
			consumptionRecordNew.setRecordType(4);
			consumptionRecordNew.setProOrderDetailId(productOrderDetail.getId());
			// Business code 201 and the link to the pre-deduction record tie the deduction to the
			// reservation it used.
			consumptionRecordNew.setLastRecordId(consumptionRecord.getId());
			consumptionRecordNew.setCreateTime(new Date());
			if(SaveConsumptionRecord(consumptionRecordNew)){
				// When the charge moved to another package, the pre-deduction is rebound to it so
				// both records name the package actually charged; a failed update is only logged
				// and the deduction still counts as done.
				if(!Objects.equals(consumptionRecordNew.getProOrderDetailId(), consumptionRecord.getProOrderDetailId())) {
					consumptionRecord.setProOrderDetailId(productOrderDetail.getId());
					consumptionRecord.setUpdateTime(new Date());
					if(!SaveConsumptionRecord(consumptionRecord)){
						logger.info("业务编号:【{}】更新预扣费的套餐id！", consumptionRequest.getBusinessId());
					}
				}
				//向BI发送消息
				MessageToBI(consumptionRequest);
                logger.info("业务编号:【{}】该业务已经扣费！", consumptionRequest.getBusinessId());
                return true;
			}else{
				logger.info("业务编号:【{}】预扣费执行失败！", consumptionRequest.getBusinessId());
			}
		}else{
			logger.info("业务编号:【{}】扣除套餐失败！", consumptionRequest.getBusinessId());
		}
		return false;
	}

	/**
	 * 返回结果
	 * */
	private ResultBody ResultReturn(ConsumptionRequest consumptionRequest,int bcode,int recordType,String reMsg,boolean isSuccess){
		ConsumptionVo consumptionVo=new ConsumptionVo();
		consumptionVo.setConsumptionCount(consumptionRequest.getConsumptionCount());
		consumptionVo.setBusinessId(consumptionRequest.getBusinessId());
		consumptionVo.setBcode(bcode);
		consumptionVo.setRecordType(recordType);
		// Both outcomes carry the same view object; only the status and where the message is set
		// differ.
		if(isSuccess){
			return ResultBody.ok().data(consumptionVo).msg(reMsg);
		}else{
			return ResultBody.failed(reMsg).data(consumptionVo);
		}

	}

	/**
	 * 扣费逻辑：预扣费实现步骤
	 * */
	private  Boolean beforeConsumption(ConsumptionRequest consumptionRequest){
		// A pre-deduction only writes a type 1 record (business code 200) bound to the chosen
		// package. The package's remaining count is not lowered until consumptionBusiness runs.
		ProductOrderDetail productOrderDetail =  deductionDepartmentProduct(consumptionRequest.getConsumptionCount(),consumptionRequest.getHospitalId(),consumptionRequest.getDepartmentId());
		// When no package has enough remaining count, no record is written and false is returned,
		// which callers report as bcode 400.
		if(productOrderDetail!=null){
			ConsumptionRecord consumptionRecord=new ConsumptionRecord();
			consumptionRecord.setBusinessCode(200);
			consumptionRecord.setBusinessId(consumptionRequest.getBusinessId());
			consumptionRecord.setConsumptionCount(consumptionRequest.getConsumptionCount());
			consumptionRecord.setRecordType(1);
			consumptionRecord.setProOrderDetailId(productOrderDetail.getId());
			if(SaveConsumptionRecord(consumptionRecord)){
				return true;
			}else{
				logger.info("医院id:【{}】预扣费执行失败！", consumptionRequest.getHospitalId());
			}
		}
		else{
			logger.info("医院id:【{}】套餐获取失败！", consumptionRequest.getHospitalId());
		}
			return false;
		}

	/**
	 * 参数验证
	 * */
	private Boolean ValidateParams(ConsumptionRequest consumptionRequest){
		if(consumptionRequest!=null) {
			// toString is called on each of the three ids before the blank checks, so each must be
			// non-null; the count must be strictly positive, e.g. 0 fails.
			String  hosId = consumptionRequest.getHospitalId().toString();
			String  depId = consumptionRequest.getDepartmentId().toString();
			String  doctorId= consumptionRequest.getDoctorId().toString();
			if (!StringUtils.isNotBlank(consumptionRequest.getBusinessId())
					|| !(consumptionRequest.getConsumptionCount() > 0)
					|| !StringUtils.isNotBlank(hosId)
					|| !StringUtils.isNotBlank(depId)
					|| !StringUtils.isNotBlank(doctorId)) {
				logger.info("扣费请求参数不完整！");
				return false;
			}else{
				return true;
			}
		}else{
			logger.info("扣费请求参数为空！");
		}
		return false;
	}

	/**
	 * 执行余额验证:
	 * 1：用户还有套餐，并且扣费量大于我们所需要的扣除量
	 * 2：如果返回为空和异常逻辑
	 * */
	private Map<String, Object> ValidateUserNowProduct(int consumptionCount,Long hospitalId,Long departmentId){
		Map<String, Object> returnMap=new HashMap<>();
		ResultBody   biUserPro=productOrderDetailService.biUserNowProduct(hospitalId,departmentId);
		// The balance call signals success with code 0 and carries its figure as data, which is
		// parsed as an int and must be at least the requested count, e.g. data 10 passes a request
		// for 3 and fails one for 12.
		if(biUserPro.getCode()==0){
			if(StringUtils.isNotBlank(biUserPro.getData().toString())){
				int userAICount=Integer.parseInt(biUserPro.getData().toString());
				if(userAICount>=consumptionCount){
					returnMap.put("validateRe",true);
					returnMap.put("validateMsg","余额足够!");
				}else
				{
					returnMap.put("validateRe",false);
					returnMap.put("validateMsg","余额不足!");
					logger.info("医院id:【{}】余额不足！", hospitalId);
				}
			}else{
				returnMap.put("validateRe",false);
				returnMap.put("validateMsg","余额获取异常,data为空!");
				logger.error("医院id:【{}】余额获取异常！", hospitalId);
			}
		}else{
			returnMap.put("validateRe",false);
			returnMap.put("validateMsg","余额获取异常,Code非0!");
			logger.info("医院id:【{}】余额获取异常,返回非0！", hospitalId);
		}
		return returnMap;
	}

	/**
	 * 扣费指定科室产品,规则：
	 * 1：找出余量足够的产品
	 * 2：按id排序，选出可扣费中的第一个
	 * 3：返回选中的套餐详情
	 *
	 * */
	private ProductOrderDetail deductionDepartmentProduct(int consumCount,Long hospitalId,Long departmentId){
		//获取用户可用的列表
		UserProductDetail userProductDetail = productOrderDetailService.getUserProductDetail(hospitalId, departmentId);
		// Department packages are appended to the shared list of the returned object, so both
		// kinds compete in one selection.
		userProductDetail.getProductOrderJoinDetailListShare().addAll(userProductDetail.getProductOrderJoinDetailsListDep());
		List<ProductOrderJoinDetail> productOrderJoinDetailList = userProductDetail.getProductOrderJoinDetailListShare();
		if (productOrderJoinDetailList.size() > 0) {
			// Keeps only packages whose remaining count covers the whole request, then orders by
			// id so the lowest wins, e.g. id 7 with 5 left, id 3 with 1 left and id 9 with 4 left,
			// for a request of 2, give 7.
			List<ProductOrderJoinDetail> productOrderJoinDetailsNewList = productOrderJoinDetailList.stream().filter(f->f.getAilightCount()>= consumCount).sorted(Comparator.comparing(ProductOrderJoinDetail::getId)).collect(Collectors.toList());
			if (productOrderJoinDetailsNewList.size() > 0) {
				// The joined row only supplies the id; the full package entity is loaded by it.
				return productOrderDetailService.getById(productOrderJoinDetailsNewList.get(0).getId());
			}
		}
		// null tells beforeConsumption and consumptionBusiness that no package can cover the
		// request.
		return  null;
	}

	/**
	 * 保存扣费记录
	 * */
	private Boolean SaveConsumptionRecord(ConsumptionRecord consumptionRecord){
		if(consumptionRecord!=null){
			// The create time is set only when missing, so updating an existing record keeps its
			// original create time.
			if(consumptionRecord.getCreateTime()==null){
				consumptionRecord.setCreateTime(new Date());
			}
			 // MyBatis-Plus saveOrUpdate inserts when the record has no id and otherwise updates
			 // the row with that id, so the same helper both writes new records and retires old
			 // ones.
			 return saveOrUpdate(consumptionRecord);
		}

		logger.info("扣费数据写入参数为空！");
		return false;
	}

	/**
	 * 判断当前业务是否之前已经执行了指定类型的扣费
	 * 恰好有一条该类型且关联了套餐的记录时返回true
	 * */
	private boolean isBeforeDeduction(List<ConsumptionRecord> consumptionRecordList,int recordType){
		if(consumptionRecordList!=null&&consumptionRecordList.size()>0){
			// A record counts only when it has the given type and a package id above 0, and the
			// stage counts as done only when exactly one such record exists; refunds set the
			// package id to 0, so refunded records drop out. A null or empty list gives false.
			int conSize=consumptionRecordList.stream().filter(f->f.getRecordType()==recordType&& f.getProOrderDetailId()>0).collect(Collectors.toList()).size();
			if(conSize==1){
				return true;
			}
		}
		return false;
	}


	private List<ConsumptionRecord> GetBusinessConsumptionList(String businessId){
		// A blank id returns null rather than an empty list; isBeforeDeduction treats null as no
		// records.
		if(StringUtils.isNotBlank(businessId)){
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("businessId", businessId);
			return findAllList(params);
		}
		return null;
	}

	private ConsumptionRecord GetConsumptionRecord(Long recordId){
		// Only positive ids are looked up; 0 or a negative id gives null.
		if(recordId>0){
			return  baseMapper.selectById(recordId);
		}
		return  null;
	}

	/**
	 * 向BI推送扣费消息
	 * {
	 *         "hospitalId":".",
	 *          "departmentId":".",
	 *          "doctorId":".",
	 *           "date":"yyyy-MM-dd"
	 * }
	 * */
	private void MessageToBI(ConsumptionRequest consumptionRequest){
		// The JSON body is built by concatenation, each value quoted as a string, with the current
		// date formatted as yyyy-MM-dd.
		String content="{\"hospitalId\":\""+consumptionRequest.getHospitalId()+"\",\"departmentId\":\""+ consumptionRequest.getDepartmentId()+"\",\"doctorId\":\""+consumptionRequest.getDoctorId()+"\",\"date\":\""+ DateUtils.formatDate(new Date(),"yyyy-MM-dd")+"\"}";

		// Sent through the BICenter exchange with a routing key made of a fixed prefix followed by
		// the active profile name.
		rabbitTemplate.convertAndSend("BICenter", "dramenia2033_"+envName, content);
		log.error("骨龄评价扣费消息已发送："+content);
	}

}
