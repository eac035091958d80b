/*
 * Holds the server endpoint strings, most built by joining a host prefix (Before_Url or the pay
 * host) with a path group: API_Url controller paths, or APPWEB_Url pages ending in .aspx. Entries
 * with %s or %d are String.format templates whose arguments go in the order the placeholders
 * appear. Entries ending in ? or = expect the caller to append parameters or an id.
 */
package com.example.mtw.util;

/**
 * 后台接口地址
 */
public class ServerUrls {

	  /**
	   * A final boolean constant, so the compiler inlines it into callers and can drop branches on
	   * it at build time.
	   */
	  public static final boolean DEBUG_MODE = false;

	  /**
	   * Final and built only from literals, so it is a compile-time constant inlined into every
	   * class that uses it; changing it means recompiling those classes, not just this one.
	   */
	  public static final String url = "mall.example";
	  /**
	   * Ends in / so it joins directly after a host prefix that also ends in /.
	   */
	  public static final String APPWEB_Url = "appweb/";
	  /**
	   * Joined the same way; the ShakeToTo and RedPacket paths further down skip it.
	   */
	  public static final String API_Url = "api/";
	  
	  
	  /**
	   * Also a constant expression, as is getAlipaySign, so both are inlined the same way.
	   */
	  public static final String PayBefore_Url = "http://pay."+url+"/";
	  /**
	   * Pay host plus API_Url; the other pay-host fields below spell the same prefix out again
	   * instead of reusing PayBefore_Url.
	   */
	  public static final String getAlipaySign = PayBefore_Url+API_Url+"Alipay/AlipaySign_V_1_0_2";
	  
	  
		public static String MoShuUrl = "http://192.168.31.136:1627/";
		public static String ChenggeUrl = "http://192.168.31.103:1418/";
		public static String ChenggeUrl_No = "http://192.168.31.103:1422/";
		/**
		 * A String joined into WxPrepay at class load; changing it afterwards leaves WxPrepay as
		 * it was.
		 */
		public static String PortPay = "1225";

		  /**
		   * Not final, so its value is copied into each field below once, at class initialization;
		   * reassigning it later leaves those fields unchanged.
		   */
		  public static String Before_Url =  "http://api."+url+"/";


		/**
		 * Built from PortPay and a fixed host rather than url, so changing url does not move it.
		 */
		public static String WxPrepay = "http://203.0.113.10:" + PortPay
				+ "/ClientWxPay.aspx";

		/**
		 * Joins url directly with a path that has no API_Url segment.
		 */
		public static String Alipay_Notify = "http://pay."+url+"/Alipay/Notify_V_1_0_1";
	 
		
		/**
		 * The verification-code endpoints sit under API_Url, unlike the APPWEB_Url register and
		 * login pages that follow.
		 */
		public static String SendAuthCodeUrl =  Before_Url+API_Url +"MobileMessage/SendMessage";//发送验证码
		
		public static String ValidateCode =  Before_Url+API_Url+"MobileMessage/ValidateCode";	//验证验证码
		
		/**
		 * Register and login are APPWEB_Url pages, so their replies follow the status/mes format
		 * read by ResponseParser.parseSatus and parseMes.
		 */
		public static String RegisterUrl =  Before_Url+APPWEB_Url+"Registered.aspx";	//注册
		
		public static String LoginUrl = 	 Before_Url+APPWEB_Url+"Login.aspx"; //登录
		
		/**
		 * Takes one int page index through %d; passing a String there makes String.format throw.
		 */
		public static String MainUrl = 	 Before_Url+APPWEB_Url+"GetIndexContent.aspx?pageIndex=%d"; //首页
		
		/**
		 * API_Url endpoints like this one reply with code/msg, read by parseStoreSatus and
		 * parseMsg.
		 */
		public static String HotrobUrl = 	 Before_Url+API_Url+"HotShopping/GetPageList";//热卖分页列表
		
		public static String Product_Detail_Url =    Before_Url+API_Url+"PlatformProduct/GetAppProductDetails"; //热卖产品详情
	
		/**
		 * One %s for the token; String.format inserts every value into the query verbatim, so
		 * values must not contain characters that have meaning in a query.
		 */
		public static String QRCode_Url =    Before_Url+APPWEB_Url+"GetMyQRCode.aspx?token=%s"; //我的二维码
		
		
		/**
		 * Arguments: token (%s), then page (%d).
		 */
		public static String AttentionStore_Url =    Before_Url+APPWEB_Url+"ConcernShopList.aspx?token=%s&page=%d"; //关注门店分页列表
		
		/**
		 * Address endpoints are split: list, create, update, delete and set-default use API_Url,
		 * while the details come from an APPWEB_Url page taking the token and an int id.
		 */
		public static String Address_Manager_Url =    Before_Url+API_Url+"MemberDeliveryAddress/GetPageList";//收货人地址管理分页列表

		/**
		 * Cart list, count, add, delete and quantity update all use API_Url with no placeholders.
		 */
		public static String Gouwuche_Url =    Before_Url+API_Url+"ShoppingCart/GetPageList";//购物车分页列表

		public static String Gouwuche_Count_Url =    Before_Url+API_Url+"ShoppingCart/GetQuantity";//购物车数量

		/**
		 * This one, Sum_OverFlow_Spollish_Url and GetThreeLevel are siblings under
		 * ProductCategory.
		 */
		public static String Classify_Url =    Before_Url+API_Url+"ProductCategory/GetTwoLevel";//分类
		
		public static String Search_Url =    Before_Url+API_Url+"PlatformProduct/AppSearchProductPageList";//搜索
		
		/**
		 * Ends in ?, so the caller appends its own query string.
		 */
		public static String UpdatePersonInfo_Url =    Before_Url+APPWEB_Url+"MemberInfoSeave.aspx?";//修改个人资料信息
		
		/**
		 * Reads personal data through an APPWEB_Url page keyed by the token, while
		 * GetMemberInfo_Url reads it through API_Url, so the two reply in the two different
		 * formats.
		 */
		public static String GetPersonInfo_Url =    Before_Url+APPWEB_Url+"MemberInfo.aspx?token=%s";//获取个人资料信息
		
		/**
		 * Three arguments in order: token, page (int), index (int).
		 */
		public static String GetOrderList_Url =    Before_Url+APPWEB_Url+"MemberOrderList.aspx?token=%s&page=%d&index=%d";//订单列表
		
		/**
		 * Two %s arguments, token then index. The templates after it up to AddShopCart_Url also
		 * start with the token; Yinbi_Record_Url, Get_YinBiCount_Url and Get_Qiandao_Url then take
		 * an int page index, GetAdressDetail an int id, and SavePayPsw_Url the new password as a
		 * second %s.
		 */
		public static String GetOrderList_Url2 =    Before_Url+APPWEB_Url+"MemberOrderList_V_1_0_1.aspx?token=%s&index=%s";//订单列表2  page改为index
		
				//溢出换购
		public static String Overflow_Exchange_Url =    Before_Url+APPWEB_Url+"ProductList.aspx";//溢出换购
		
		
		//积分换购
		public static String Sum_Exchange_Url =    Before_Url+APPWEB_Url+"IntegralProductList.aspx";//积分换购

		
		//银币签到
		public static String Yinbi_Qiandao_Url =    Before_Url+APPWEB_Url+"YinBiSignIn.aspx?token=%s";

		//银币收入记录
		public static String Yinbi_Record_Url =    Before_Url+APPWEB_Url+"GetYinBi.aspx?token=%s&pageIndex=%d";
		
		//获取银币总数量
		public static String Get_YinBiCount_Url =    Before_Url+APPWEB_Url+"GetYinBiCount.aspx?token=%s&pageIndex=%d";
		
		//获取连续签到
		public static String Get_Qiandao_Url =    Before_Url+APPWEB_Url+"GetLianXuQiandao.aspx?token=%s&pageIndex=%d";//连续签到
		
		//新增或修改地址
		public static String AddOrUpdateAdress =    Before_Url+API_Url+"MemberDeliveryAddress/Create";//新增或修改地址
		
		//新增或修改地址
		public static String MemberDeliveryAddressUpdate =    Before_Url+API_Url+"MemberDeliveryAddress/Update";//新增或修改地址
		

		//获取地址详情
		public static String GetAdressDetail =    Before_Url+APPWEB_Url+"GetDeliveryInfo.aspx?token=%s&id=%d";//获取地址详情
		
		
		//判断用户是否已经设置支付密码信息
		public static String PayPsw_Info_Url =    Before_Url+APPWEB_Url+"PayPasswordInfo.aspx?token=%s";
	
		//发送设置支付密码验证码
		public static String SendPayPswAuthCode_Url =    Before_Url+APPWEB_Url+"SendSetPayPwdMessage.aspx?token=%s";

		
		//保存支付密码
		public static String SavePayPsw_Url =    Before_Url+APPWEB_Url+"MemberChangePayPassword.aspx?token=%s&NewPassword=%s";

		/**
		 * Adds to the cart through API_Url with no placeholders. The APPWEB_Url templates after it
		 * again take the token as their first %s, except Beside_Store_Url, whose three are x, y
		 * and d, with the remaining query values fixed in the string. SettlementOrder_Url takes
		 * four in order: token, orderId, modepPayment, orderNum. The share-link fields end with =
		 * and expect the activity id appended.
		 */
		public static String AddShopCart_Url =    Before_Url+API_Url+"ShoppingCart/Create"; //加入购物车

		
		//提交订单
		public static String SaveOrder_Url =    Before_Url+API_Url+"Order/Create"; 
				
		//上传图片
		public static String UplogPic =    Before_Url+APPWEB_Url+"SaveImage.aspx"; 
						
		//兑换金币
		public static String DuihuanJinbi_Url =    Before_Url+APPWEB_Url+"YinBiExchangeJinBi.aspx?token=%s&nuber=%s"; 
				
		//金币账本
		public static String Jinbi_Record_Url =    Before_Url+APPWEB_Url+"MemberScoreRecord.aspx?token=%s&type=%s&page=%s"; 
				
		//红包
		public static String Hongbao_Url =    Before_Url+APPWEB_Url+"GetRedEnvelope.aspx?token=%s&pageIndex=%s"; 
				
		//取消关注
		public static String CancelStore_Url =    Before_Url+APPWEB_Url+"CancelConcernShop.aspx?token=%s&shopid=%s&type=%s"; 
			
		//优惠券
		public static String Coupon_Url =    Before_Url+APPWEB_Url+"GetCoupon.aspx?token=%s&type=%s"; 
		
		//删除购物车
		public static String Delete_Cart_Url =    Before_Url+API_Url+"ShoppingCart/Delete"; 
				
		//更新购物车数量
		public static String Update_Cart_Number_Url =    Before_Url+API_Url+"ShoppingCart/UpdateNumber"; 

	  //获取分区一级分类列表
	  public static String Sum_OverFlow_Spollish_Url =  Before_Url+API_Url+"ProductCategory/GetFirst"; 	
		
	  //提交订单获取微信签名参数
	  public static String GetWeChatPay = Before_Url+APPWEB_Url+"GetOrderWeiXinPayParam.aspx"; 	
	  
	  //微信支付参数
		public static String WeChatPay = "http://pay."+url+"/"+API_Url+"WeChat/WeiXinPayParam";
	  
		//提交订单获取余额支付签名参数
		public static String SettlementOrder_Url =    Before_Url+APPWEB_Url+"CalculationBalancePayment.aspx?token=%s&orderId=%s&modepPayment=%s&orderNum=%s"; 
		
		//余额支付
		public static String YueFukuan_Url =  "http://pay."+url+"/"+API_Url+"BalancePay/Pay_V_1_0_2"; 	
		
		//附近门店
		public static String Beside_Store_Url =    Before_Url+APPWEB_Url+"GetShopPositionList.aspx?x=%s&y=%s&d=%s&p=0&ppp=10"; 	
		
		//关注门店
		public static String Guanzhu_Store_Url =    Before_Url+APPWEB_Url+"ConcernShop.aspx?token=%s&shopid=%s"; 	
		
		//金币支付
		public static String Zhifu_Jinbi_Url =    Before_Url+APPWEB_Url+"ZhiFuJinBi.aspx?"; 
						
		//取消订单
		public static String Cancel_Order_Url =    Before_Url+APPWEB_Url+"Order_Cancel.aspx?token=%s&orderid=%s"; 
		
		//版本更新
		public static String Update_Apk_Url =   "http://android.mall.example/update/version.xml"; 		
		  
		// 发送找回密码短信
		public static String SendFindLoginPsw_Url =  Before_Url+APPWEB_Url+"SendGetBackPwdMessage.aspx"; 
		
		// 找回登录密码
		public static String FindLoginPsw_Url =  Before_Url+APPWEB_Url+"MemberChangePasswordByID_V_1_0_1.aspx"; 
 
		// 申请成为门店会员
		public static String StoreMemberCreate =  Before_Url+API_Url+"StoreMember/Create"; 						
	
		// 提现
		public static String CashOut =  Before_Url+API_Url+"MemberCashOut/CashOut_V_0_1_0"; 	
		
		//计算运费
		public static String KucunInfo =  Before_Url+API_Url+"DeliveryFeeTemplate/CalculateDeliveryMoney"; 	
		
		//获取库存
		public static String GetKucun =  Before_Url+API_Url+"PlatformProduct/GetStock"; 
						
		//第三方登陆
		public static String ThirdLogin =  Before_Url+API_Url+"Member/LoginByThrid"; 
						
		//绑定第三方登陆
		public static String BindThirdLogin =  Before_Url+API_Url+"Member/BindThirdMember"; 
						

		//获取余额
		public static String GetYue =  Before_Url+APPWEB_Url+"GetMemberbalance.aspx"; //余额
				
		//会员获取金币
		public static String Member_GetJinbiByToken =  Before_Url+API_Url+"Member/GetByToken";
		//我的团队 
		public static String SubMemberList =  Before_Url+API_Url+"MemberLevelRelationship/SubMemberList"; 
		//推荐人列表
		public static String FriendsList =  Before_Url+API_Url+"MemberRelationship/FriendsList"; 
				
		//佣金明细
		public static String CommissionHistoryList =  Before_Url+API_Url+"CommissionHistory/CommissionHistoryList"; 
			
		
		//扫码余额支付
		public static String ScaneYuePay_Url =  Before_Url+API_Url+"Pay/TranMoney"; 
				
		//支付密码
		public static String VerificationPayPassword =  Before_Url+APPWEB_Url+"VerificationPayPassword.aspx"; 
					

		//消息列表
		public static String GetMessageList =  Before_Url+API_Url+"PushMessage/MessageList";
		//删除消息
		public static String DeleteMessage =  Before_Url+API_Url+"PushMessage/RemoveMessage";
		//推送消息给门店会员
		public static String GetMessageToMember =  Before_Url+API_Url+"PushMessage/PushToStoreMember";
		//用来获取消息推送历史记录
		public static String GetMessageToMemberHistory =  Before_Url+API_Url+"PushMessage/PushHistory";
		
		//我的订单
		public static String GetMemberOrderList =  Before_Url+API_Url+"Order/GetMemberOrderList_V_1_0_1";
		//我的订单Old
		public static String GetMemberOrderList_Old =  Before_Url+API_Url+"Order/GetMemberOrderList";
		
		//余额支付
		public static String GetOrderBalance = "http://pay."+url+"/"+API_Url+"BalancePay/Pay";
		
		//品牌团的分享
		public static String GetshareActivityTuanGouUrl="http://mob."+url+"/Groupon/IndexChain?storeBrandActivityId=";

		//品牌活动的分享
		public static String GetshareActivity="http://mob."+url+"/Groupon/IndexChainUp?storeBrandActivityId=";
		//连锁活动的分享
		public static String GetShareActivityLianShiUrl="http://mob."+url+"/Chain/Index?activityId=";
		
		
		
		/**
		 * Member QR endpoint; this field and the ones after it take no placeholders, and most join
		 * Before_Url with API_Url.
		 */
		public static String  GetErWeiMa =  Before_Url + API_Url +"Member/GetQRCode";  //会员获取二维码
		
		public static String  Member_GetScanSendGold =  Before_Url + API_Url +"Member/GetScanSendGold";  //会员获取扫描二维码赠送的金币和余额
		
		
		public static String  MemberLevelRelationship_GetMemberByToken =  Before_Url + API_Url +"MemberLevelRelationship/GetMemberByToken";  //获取上级推荐人

		public static String  MemberLevelRelationship_CreateByPromoCode=  Before_Url + API_Url +"MemberLevelRelationship/CreateByPromoCode";  //通过推广码绑定推荐人
 
		public static String  SysConfig_GetAreaTreeList =  Before_Url + API_Url +"SysConfig/GetAreaTreeList";  //获取所有城市
		
		public static String   GetSupplierBrandActivityProduct =  Before_Url + API_Url +"SupplierBrandActivityProduct/GetByProductIdAndWay";  //获取品牌活动产品详情
		
		/**
		 * The ShakeToTo endpoints sit under their own ShakeToTo/api/ path on the same host and
		 * skip API_Url.
		 */
		public static String   GetDrawLog =  Before_Url + "ShakeToTo/api/DrawLog/Draw";             //摇摇
				
		/**
		 * Back on API_Url; only the segment after the host tells these groups apart.
		 */
		public static String   BrandActivityPayCheck =  Before_Url + API_Url +"Pay/BrandActivityPayCheck"; //品牌活动金币支付
	  
		public static String    GetDrawLogResultList =  Before_Url + "ShakeToTo/api/DrawLog/ResultList";            //摇摇记录
				
		public static String    PresentGold =  Before_Url + "ShakeToTo/api/DrawResult/PresentGold";             //领取兑正券奖品
				
	 	public static String    SendNotify =  Before_Url + "ShakeToTo/api/DrawResult/Notify";      //验证手机号
		
		public static String     GetKPricture =  Before_Url + "ShakeToTo/api/DrawLog/Stats";            //获取消费金额
				
		public static String     GetChoosePrize =  Before_Url + "ShakeToTo/api/DrawResult/ChoosePrize";            //兑现金,兑返券,自取  （我的奖品用到） 
				
		/**
		 * List, create, edit, info and remove share the ShakeToTo/api/Activity/ prefix, so moving
		 * that service means editing five fields.
		 */
		public static String     ShakeToTo_ActivityList =  Before_Url + "ShakeToTo/api/Activity/ActivityList";            //获取活动分页列表
				
		public static String ShakeToTo_Create =  Before_Url + "ShakeToTo/api/Activity/Create"; 
		
		public static String ShakeToTo_Edit =  Before_Url + "ShakeToTo/api/Activity/Edit"; 
		
		public static String ShakeToTo_ShakeToToInfo =  Before_Url + "ShakeToTo/api/Activity/ShakeToToInfo"; 
		
	    public static String ShakeToTo_Delete =  Before_Url + "ShakeToTo/api/Activity/Remove";             //删除活动
				
		public static String    GetMyPrizeList =  Before_Url + API_Url +"MtActivity/GetMyPrizeList";  //我的奖品
	
 
		/**
		 * Fankui and CreateFeedback near the end hold the same path, so both must change together
		 * if it moves.
		 */
		public static String   FankuiType =  Before_Url + API_Url +"Feedback/GetFeedBackType";//反馈类型
		
		public static String   Fankui =  Before_Url + API_Url +"Feedback/CreateFeedback";//反馈
	
	
		public static String   GetThreeLevel =  Before_Url + API_Url +"ProductCategory/GetThreeLevel";
		
		
		/**
		 * Prize claims are split across four DrawResult paths: PresentGold, Notify, ChoosePrize
		 * and this AwardPrize.
		 */
		public static String     GetPresent =  Before_Url + "ShakeToTo/api/DrawResult/AwardPrize";            //领取实物奖品
		
		
		public static String     GetHelpCenterinformation =  Before_Url + API_Url +"HelpCenter/GetList";            //帮助中心
		
		
		//门店消费返货
		public static String     StoreSpendReturnProduct_GetStoreSpendReturnProductByStoreIdList =  Before_Url + API_Url +"StoreSpendReturnProduct/GetStoreSpendReturnProductByStoreIdList_V_1_0_1";     //获取消费返货产品列表
		
		/**
		 * Both store spend-return endpoints carry their _V_1_0_1 suffix in the path itself, so a
		 * different server endpoint needs a new string, not a parameter.
		 */
		public static String     StoreSpendReturnStart_IsPayDeliveryMoney =  Before_Url + API_Url +"StoreSpendReturnStart/IsPayDeliveryMoney_V_1_0_1";     //是否需支付运费
		
		/**
		 * Red-packet list and details use the Article controller, while the statistics and share
		 * records below sit under a separate RedPacket/api/ path without API_Url.
		 */
		public static String     GetHongBaoPageList =  Before_Url + API_Url +"Article/GetPageList";     //获取红包列表
		
		public static String     GetModeldetail =  Before_Url + API_Url +"Article/GetModel";     //获取红包详情
		
		public static String     GetDataStatistics =  Before_Url + "RedPacket/api/ActivityStats/DataStatistics";   //首页的统计报表
		
		public static String     GetMemberShareStats =  Before_Url + "RedPacket/api/MemberShareStats/GetPageList";   //派发记录 （分享成功）
		
		public static String     GetPrizeDetail =  Before_Url +  API_Url + "MtActivity/GetPrizeDetail";   //奖品详情
		
		/**
		 * Store category and brand setup: create brand, create category, read two-level categories
		 * with brands, and list all brands, all under API_Url.
		 */
		public static String CreateStoreProductBrand =  Before_Url + API_Url + "StoreProductBrand/Create";  //添加门店二级分类自定义品牌
		
		public static String CreateStoreProductCategory =  Before_Url + API_Url + "StoreProductCategory/Create";  //添加门店分类
		
		public static String GetListTwoLevelClassification =  Before_Url + API_Url + "StoreProductCategory/GetListTwoLevelClassification";  //获取门店的二级分类和自定义品牌
	
		public static String GetAllProductBrand =  Before_Url + API_Url + "ProductBrand/GetList";  //获取所有品牌
		
		public static String MemberInfo_Url =    Before_Url + API_Url + "Member/UpdateMemberInfo";// 修改个人信息
		
		public static String GetMemberInfo_Url =    Before_Url + API_Url + "Member/GetMemberInfo";// 获取个人信息
	
		/**
		 * Three BalancePay fields exist that differ only in the last path segment: Pay,
		 * Pay_V_1_0_1 here, and Pay_V_1_0_2.
		 */
		public static String  Yue_PayUrl =  "http://pay."+url+"/"+API_Url+"BalancePay/Pay_V_1_0_1"; 	
		
		/**
		 * Address delete lives here, apart from the other address endpoints near the top.
		 */
		public static String  DeleteForOld =    Before_Url + API_Url + "MemberDeliveryAddress/Delete";// 删除收货地址
	
		//确认收货
		public static String  ConfirmReceived =    Before_Url + API_Url + "Order/ConfirmReceived";
	    //获取物流信息
		public static String  Logistics_GetLogisticsTrack =    Before_Url + API_Url + "Logistics/GetLogisticsTrack";// 获取物流信息
		
		public static String  Member_SetDefaultAddress =    Before_Url + API_Url + "MemberDeliveryAddress/SetDefaultAddress";// 默认地址
	
		/**
		 * 余额金币日志显示接口
		 */
		public static String  FinancialLog_GetPageList  =  Before_Url + API_Url + "FinancialLog/GetPageList";
		
		/**
		 * Like every field from here to the end of the class, it joins Before_Url, API_Url and a
		 * controller path, takes no placeholders, and leaves all request parameters to the caller.
		 */
		public static String  GetStoreGolPageList  =  Before_Url + API_Url + "Store/GetStoreGolPageList";
		/**
		 * 此接口用来收藏
		 */
		public static String CollectionProduct_Url =  Before_Url +  API_Url + "PlatformProductCollection/Create";
		/**
		 * 此接口用来查询此商品是否收藏了
		 */
		public static String IsCollection_Url = Before_Url + API_Url + "PlatformProductCollection/IsCollection";
		/**
		 * 此接口用来取消收藏
		 */
		public static String CancelCollection_Url = Before_Url + API_Url + "PlatformProductCollection/Delete";
		/**
		 * 此地址用来获取收藏信息
		 */
		public static String GetCollectionList_Url = Before_Url + API_Url + "PlatformProductCollection/GetPageListByMemberId";
		/**
		 * 取消订单或者删除订单
		 */
		public static String DeleteOrCancelled_Order = Before_Url + API_Url + "order/DeleteOrCancelled";
		/**
		 * 获取反馈列表
		 */
		public static String  FeedbackGetPageList= Before_Url + API_Url + "Feedback/GetPageList";
		/**
		 * 删除反馈
		 */
		public static String  FeedbackDelete= Before_Url + API_Url + "Feedback/Delete";
		/**
		 * 创建回复
		 */
		public static String  CreateReply= Before_Url + API_Url + "Feedback/CreateReply";
		/**
		 * 创建反馈
		 */
		public static String  CreateFeedback= Before_Url + API_Url + "Feedback/CreateFeedback";
		/**
		 * 此地址获取订单详情
		 */
		public static String  OrderDetail= Before_Url + API_Url + "Order/OrderDetail";

		/**
		 * 获取代付款，待收货订单条目
		 */
		public static String  Order_CountOrderByMemberAndState= Before_Url + API_Url + "Order/CountOrderByMemberAndState";
		/**
		 * 首页广告
		 */
		public static String  HomeAdvertisement= Before_Url + API_Url + "Home/GetAppIndexAd";
		/**
		 * 获取商品详细信息
		 */
		public static String  HotShopping_GetDetails= Before_Url + API_Url + "HotShopping/GetDetails";
		
		//获取应用配置
		public static String  GetAppConfig= Before_Url + API_Url+ "SysConfig/GetAppConfig";
}
