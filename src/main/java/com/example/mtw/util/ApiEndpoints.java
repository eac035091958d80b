/*
 * Collects server endpoint addresses as static strings, each made by appending a relative path to
 * ServerUrls.Before_Url. The paths are written without a leading slash, so the base must end with
 * one for the joined address to be well formed. Each value is fixed once the class is initialized,
 * so the fields do not follow later changes to the base. Most paths follow a controller/action
 * pattern under api/, and several end in a version suffix such as _V_1_0_1 or _V_1_0_2.
 */
package com.example.mtw.util;

/**
 * 接口集合
 */
public class ApiEndpoints {

    /**
     * Only this field and the next three are final. Every field from SendPhoneMessage on is a
     * plain public static that any code can reassign at runtime, which would redirect every later
     * request that reads it.
     */
    public final static String Login = ServerUrls.Before_Url + "api/Member/Login";

    public final static String StoreRegister = ServerUrls.Before_Url + "api/Member/StoreRegister_V_1_0_1";

    public final static String GetStoreRegistInfo = ServerUrls.Before_Url + "api/Store/GetStoreRegistInfo";

    public final static String ModifyStoreRegistInfo = ServerUrls.Before_Url + "api/Store/ModifyStoreRegistInfo";

    /**
     * SendPhoneMessage goes to the Store controller, while SendMessage further down goes to
     * MobileMessage, so they are separate routes even though the names are close.
     */
    public static String SendPhoneMessage = ServerUrls.Before_Url + "api/Store/SendPhoneMessage";

    /**
     * This field and the next one address .aspx pages under appweb/ instead of actions under api/.
     */
    public static String SendFindLoginPsw_Url = ServerUrls.Before_Url + "appweb/SendGetBackPwdMessage.aspx";

    public static String FindLoginPsw_Url = ServerUrls.Before_Url + "appweb/MemberChangePasswordByID.aspx";

    public static String GetByMobile = ServerUrls.Before_Url + "api/Member/GetByMobile";

    public static String RegisterVerification = ServerUrls.Before_Url + "api/Member/StoreRegisterVerification";

    public static String GetRechargeMoney = ServerUrls.Before_Url + "api/Store/GetRechargeMoney";

    public static String ShopMemberList = ServerUrls.Before_Url + "api/Store/ShopMemberList";

    public static String GetStoreRelationshipList = ServerUrls.Before_Url + "api/Store/GetStoreRelationshipList";

    public static String ShopMemberGiftRecordList = ServerUrls.Before_Url + "api/Store/ShopMemberGiftRecordList";

    public static String ShopStoreGiftRecordTo10 = ServerUrls.Before_Url + "api/Store/ShopStoreGiftRecordTo10";

    public static String JinBiExchangeRMB = ServerUrls.Before_Url + "api/Store/JinBiExchangeRMB";

    /**
     * GiveJinBi addresses an unsuffixed action, while the two fields below address _V_1_0_2
     * actions; each is an independent string, so switching a caller between versions means reading
     * a different field.
     */
    public static String GiveJinBi = ServerUrls.Before_Url + "api/Store/GiveJinBi";

    /** 商家赠送金币给用户-V 1.0.2 */
    public static String GivestorememberJinBi = ServerUrls.Before_Url + "api/Store/GiveMemberGold_V_1_0_2";

    /** 店铺金币赠送给店铺 */
    public static String GiveStoreJinBi = ServerUrls.Before_Url + "api/Store/GiveStoreGold_V_1_0_2";

    public static String GetShopJinBiBalance = ServerUrls.Before_Url + "api/Store/GetShopJinBiBalance";

    public static String WxNotifReturnParam = ServerUrls.Before_Url + "api/WxNotify/WxNotifReturnParam";

    public static String BalancePayment = ServerUrls.Before_Url + "api/Store/BalancePayment";

    public static String GetShopJinBiDetails = ServerUrls.Before_Url + "api/Store/GetShopJinBiDetails";

    public static String StoreRelationshipCreate = ServerUrls.Before_Url + "api/StoreRelationship/Create";

    public static String GetShopLogo = ServerUrls.Before_Url + "api/Store/GetShopLogo";

    public static String GetPayHistoryList = ServerUrls.Before_Url + "api/PayHistory/GetPayHistoryList";

    /**
     * Unlike GetPayHistoryList above, which has no suffix, the create action here is the _V_1_0_2
     * route of the same PayHistory controller.
     */
    public static String CreatePayHistory_Url = ServerUrls.Before_Url + "api/PayHistory/Create_V_1_0_2";

    /**
     * The field name does not echo the route: the request goes to GetPageList of the StoreMember
     * controller.
     */
    public static String VIPCenter = ServerUrls.Before_Url + "api/StoreMember/GetPageList";

    public static String Fuqian_NeedMoney = ServerUrls.Before_Url + "api/Pay/GetPayNeedMoney";

    /// <summary>
    /// 财务结算
    /// </summary>
    public static String FinancialSettlement = ServerUrls.Before_Url+ "api/Store/FinancialSettlement";

    /**
     * GetShopBalance here and GetShopJinBiBalance above are separate actions of the Store
     * controller.
     */
    public static String GetShopBalance = ServerUrls.Before_Url+ "api/Store/GetShopBalance";

    public static String TixianInfo = ServerUrls.Before_Url+ "api/Pay/GetMemberMoneyInfo";

    public static String RegisterInfoImg = ServerUrls.Before_Url+ "api/Member/StoreUploadPhoto";

    public static String LoginByToken = ServerUrls.Before_Url+ "api/Member/LoginStoreForClientToken";

    public static String getAllBank = ServerUrls.Before_Url + "api/Bank/GetList";

    public static String getUserBank = ServerUrls.Before_Url + "api/StoreFinanceAccount/GetDefault";

    /**
     * Shares the StoreFinanceAccount controller with getUserBank, but this path ends in SetDefault
     * where that one ends in GetDefault.
     */
    public static String getPersonalBank = ServerUrls.Before_Url + "api/StoreFinanceAccount/SetDefault";

    public static String getStoreXiaxian = ServerUrls.Before_Url + "api/MemberLevelRelationship/SubStoreList";

    public static String getSearchSubStore = ServerUrls.Before_Url + "api/MemberLevelRelationship/SearchSubStore";

    public static String getStoreXiaxianList = ServerUrls.Before_Url + "api/MemberLevelRelationship/SubMemberList";

    public static String getByIdStoreActivityDetial = ServerUrls.Before_Url + "api/StoreBrandActivity/GetById";

    /**
     * This field and GetBrandActivitysList below both reach the StoreBrandActivity list action,
     * this one unsuffixed and that one with _V_1_0_1, so the version used depends on which field a
     * caller reads.
     */
    public static String getByTokenStoreBrandActivityList = ServerUrls.Before_Url + "api/StoreBrandActivity/GetPageList";

    public static String createBrand = ServerUrls.Before_Url + "api/StoreBrandActivity/Create";

    public static String getTopListByBrandId = ServerUrls.Before_Url + "api/SupplierProduct/GetTopListByBrandId";

    /**
     * The field name says ById, but the path is the GetListByStoreId action of ProductBrand.
     */
    public static String getByIdProductBrandList = ServerUrls.Before_Url + "api/ProductBrand/GetListByStoreId";

    public static String GetBrandActivitysList = ServerUrls.Before_Url + "api/StoreBrandActivity/GetPageList_V_1_0_1";

    /**
     * 拼团-完成
     */
    public static String BrandActivityGrouponRegister_UpdateStateFinish = ServerUrls.Before_Url + "api/BrandActivityGrouponRegister/UpdateStateFinish";

    /**
     * 获取拼团发起者列表
     */
    public static String BrandActivityGrouponLaunch_GetPageListByActivityId = ServerUrls.Before_Url + "api/BrandActivityGrouponLaunch/GetPageListByActivityId";

    /**
     * 获取参加拼团人员列表
     */
    public static String BrandActivityGrouponRegister_GetPageListByLaunchId = ServerUrls.Before_Url + "api/BrandActivityGrouponRegister/GetPageListByLaunchId";

    /**
     * 加盟-获取加盟列表
     */
    public static String BrandActivityChainJoin_GetPageListByActivityId = ServerUrls.Before_Url + "api/BrandActivityChainJoin/GetPageListByActivityId";

    /**
     * 根据Id 获取拼团发起信息
     */
    public static String BrandActivityGrouponLaunchGetById = ServerUrls.Before_Url + "api/BrandActivityGrouponLaunch/GetById";

    /**
     * 加盟商编辑-提交  拒绝
     */
    public static String BrandActivityChainJoin_UpdateStateFinish = ServerUrls.Before_Url + "api/BrandActivityChainJoin/UpdateStateFinish";

    /**
     * Despite the bare controller name, this field maps to the UpdateStateById action of
     * BrandActivityGrouponLaunch, not to a lookup or a list.
     */
    public static String BrandActivityGrouponLaunch = ServerUrls.Before_Url + "api/BrandActivityGrouponLaunch/UpdateStateById";

    public static String HuodongJinbiAllList = ServerUrls.Before_Url + "api/GoldActivity/GetPageList";

    public static String Huodong_Yiduihuan_List = ServerUrls.Before_Url + "api/StoreGoldActivity/GetPageList";

    public static String Huodong_Duihuan_Pay = ServerUrls.Before_Url + "api/GoldActivity/ExchangeActivity";

    public static String SendMessage = ServerUrls.Before_Url + "api/MobileMessage/SendMessage";

    public static String UploadLogo_Url = ServerUrls.Before_Url + "api/Store/UploadLogo";

    public static String UpdateShopName = ServerUrls.Before_Url + "api/Store/UpdateShopName";

    public static String GetShopNameIntroduce = ServerUrls.Before_Url + "api/Store/GetShopNameIntroduce";

    public static String GetShopLocation = ServerUrls.Before_Url + "api/Store/GetShopLocation";

    /**
     * 店铺信息（经营地址）
     */
    public static String UploadShopLocation = ServerUrls.Before_Url + "api/Store/UpdateShopLocation_V_1_0_1";

    /**
     * The path starts with ShakeToTo/ rather than api/, so the request reaches a different
     * sub-path under the same base.
     */
    public static String Huodong_Advertise = ServerUrls.Before_Url+ "ShakeToTo/api/Activity/GetByActivityId";

    public static String RemovePushHistory = ServerUrls.Before_Url + "api/PushMessage/RemovePushHistory";

    public static String XiaoFei_isStart_Url = ServerUrls.Before_Url + "api/StoreSpendReturnStart/IsStoreSpendReturnStart";

    public static String Start_Xiaofei_Url = ServerUrls.Before_Url + "api/StoreSpendReturnStart/CreateStoreSpendReturnStart";

    public static String GetFullExchangePageList = ServerUrls.Before_Url + "api/PlatformProduct/GetFullExchangePageList";

    public static String StoreSpendReturnProduct_Create = ServerUrls.Before_Url + "api/StoreSpendReturnProduct/Create";

    /**
     * Create and Remove of StoreSpendReturnProduct are unsuffixed, while this list action carries
     * _V_1_0_1.
     */
    public static String GetStoreSpendReturnProductList = ServerUrls.Before_Url + "api/StoreSpendReturnProduct/GetStoreSpendReturnProductList_V_1_0_1";

    public static String StoreSpendReturnProduct_Remove = ServerUrls.Before_Url + "api/StoreSpendReturnProduct/Remove";

    public static String CashOutRecordList_Url = ServerUrls.Before_Url + "api/MemberCashOut/GetCashOutPageList";

    /**
     * This field shares the RedPacket/api/RedPacketActivity prefix with GetRedPacketList,
     * EndRedPacketUrl, DeletePacketUrl and ZhuijiaRedPacket, so moving that service means editing
     * all five.
     */
    public static String RedPacketActivity_Create = ServerUrls.Before_Url + "RedPacket/api/RedPacketActivity/Create";

    public static String StoreProduct_GetStoreProductIDName = ServerUrls.Before_Url + "api/StoreProduct/GetStoreProductIDName";

    public static String GetRedPacketList = ServerUrls.Before_Url + "RedPacket/api/RedPacketActivity/GetPageList";
    /**
     * 红包结束
     */
    public static String EndRedPacketUrl = ServerUrls.Before_Url + "RedPacket/api/RedPacketActivity/EndActivity";
    /**
     * 红包删除
     */
    public static String DeletePacketUrl = ServerUrls.Before_Url + "RedPacket/api/RedPacketActivity/Delete";
    /**
     * 追加红包
     */
    public static String ZhuijiaRedPacket = ServerUrls.Before_Url + "RedPacket/api/RedPacketActivity/Additional";
    /**
     * 判断是否绑定了微信
     */
    public static String IsBindingWX=ServerUrls.Before_Url+ "api/StoreWeixinConfig/IsBindingWX";

    /**
     * The StoreProduct controller also backs ProductList, StoreProduct_Create,
     * StoreProduct_GetById, StoreProduct_Update, GetListByBrandID and
     * StoreProduct_GetStoreProductIDName, so a change to its base path touches seven fields.
     */
    public static String StoreProduct_ImageUploader = ServerUrls.Before_Url + "api/StoreProduct/ImageUploader";

    public static String StoreProductCategory_GetListThreeLevelClassification = ServerUrls.Before_Url + "api/StoreProductCategory/GetListThreeLevelClassification";

    public static String StoreProductBrand_GetList = ServerUrls.Before_Url + "api/StoreProductBrand/GetList";

    public static String ProductList = ServerUrls.Before_Url + "api/StoreProduct/GetList";

    public static String StoreProduct_Create = ServerUrls.Before_Url + "api/StoreProduct/Create";

    public static String StoreProduct_GetById = ServerUrls.Before_Url + "api/StoreProduct/GetById";

    public static String StoreProduct_Update = ServerUrls.Before_Url + "api/StoreProduct/Update";

    public static String GetListByBrandID = ServerUrls.Before_Url + "api/StoreProduct/GetListByBrandID";

    public static String GetStoreZiliaoState_Url = ServerUrls.Before_Url + "api/StoreExtend/GetInformationUpdateState";

    /**
     * Unlike GetStoreZiliaoState_Url above, which addresses StoreExtend, this path addresses the
     * Store controller.
     */
    public static String UpdateStoreZiliao_Url = ServerUrls.Before_Url + "api/Store/UpdateStoreInfo";

    /**
     * The field name and the action differ: the request goes to GetShopContactInformation of the
     * Store controller.
     */
    public static String GetStoreLocation_Url = ServerUrls.Before_Url + "api/Store/GetShopContactInformation";
}
