/*
 * Collects the strings the app uses to talk to its servers, all as public static final constants:
 * request field names, absolute base addresses, and relative endpoint paths. Apart from the
 * WebSocket address, each base address ends in a slash and each relative path has no leading
 * slash, so concatenating a base and a path yields exactly one separator between them. Paths fall
 * into groups by their first segment: identity, host or Host, notify, Live1, or a bare api/. Every
 * field is a compile-time constant, so javac copies its value into each class that reads it, and a
 * changed value only takes effect once those classes are recompiled.
 */
package com.obrorex.bamboo;

/**
 * Holds only static final String fields and declares no methods, so every field is read through
 * the class name and nothing depends on having an instance.
 */
public class ApiAction {

    /**
     * Holds the same literal as Constant.CODE, but the two are separate fields, so editing one
     * value leaves the other unchanged and the two would then no longer match.
     */
    public static final String CODE = "code";
    /**
     * These request keys use lower camel case, while the token-request keys further down use
     * capitalized or snake-case spellings; String.equals is case-sensitive, so each spelling must
     * be kept exactly as written.
     */
    public static final String INVITERCODE = "inviterCode";
    public static final String CODETYPE = "codeType";
    /**
     * Differs from Constant.NICKNAME, which is NickName, only in the case of its first letter; the
     * two are distinct strings and cannot stand in for each other wherever equals compares them.
     */
    public static final String NICKNAME = "nickName";
    /**
     * Together with PASSWORD, USERNAME, GRANT_TYPE, REFRESH_TOKEN and SCOPE, these names mirror
     * the OAuth 2.0 token-request fields, and CONNECT_TOKEN below is the matching token path; some
     * are written with capitals (Client_Id, UserName, Scope) while grant_type and refresh_token
     * keep the lowercase underscore form, and each string is used exactly as spelled.
     */
    public static final String CLIENT_ID = "Client_Id";
    public static final String CLIENT_SECRET = "Client_Secret";
    public static final String PASSWORD = "Password";
    /**
     * Holds the same literal as Constant.USERNAME; compile-time constant strings are interned, so
     * even == finds the two equal, though equals remains the test that does not depend on
     * interning.
     */
    public static final String USERNAME = "UserName";
    /**
     * Is the OAuth 2.0 form key that names the grant; its standard values include password and
     * refresh_token, and the latter is the same string as REFRESH_TOKEN below.
     */
    public static final String GRANT_TYPE = "grant_type";
    /**
     * Holds the same literal as Constant.REFRESH_TOKEN; in OAuth 2.0 the string refresh_token
     * serves both as a parameter name and as a grant_type value, so this one constant can fill
     * either role.
     */
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String SCOPE = "Scope";
    /**
     * Is a bare first segment with no slash on either side, and the paths built from it supply
     * their own leading slash, giving identity/api/... as the result. A few paths below spell
     * identity/ literally instead of using this field (the payment-type, password-reset,
     * profile-photo and nickname paths), so changing this value would leave those four untouched.
     */
    public static final String IDENTITY = "identity";
    /**
     * Is the root of the public WeChat API; appending SNS_USERINFO to it gives the sns/userinfo
     * endpoint on that host, which WeChat uses to return a user's profile after OAuth
     * authorization.
     */
    public static final String WEX_URL = "https://api.weixin.qq.com/";
    /**
     * LOGIN_URL and OKMONEY_URL hold identical strings, so a relative path appended to either of
     * them reaches the same host and the same full address.
     */
    public static final String LOGIN_URL = "https://bamboo-mall.example/";
    /**
     * Carries an image/ path segment after the host, whereas IMAGE_UPLOAD is the bare host of the
     * same name; a file name appended here therefore lands one level deeper than the same name
     * appended to IMAGE_UPLOAD.
     */
    public static final String IMAGE_URL = "https://image.bamboo-mall.example/image/";
    public static final String IMAGE_UPLOAD = "https://image.bamboo-mall.example/";
    /**
     * Names the same host as WS_URL, reached here over the https scheme and there over the wss
     * WebSocket scheme.
     */
    public static final String SOCKET_URL =  "https://socket.bamboo-mall.example/";
    /**
     * Ends with the query n= and an empty value, so whatever is appended becomes the value of n. A
     * value containing &, #, spaces or other reserved characters must be percent-encoded first, or
     * it would split the query or cut the address short.
     */
    public static final String WS_URL = "wss://socket.bamboo-mall.example/btt?n=";
    public static final String OKMONEY_URL =   "https://bamboo-mall.example/";
    /**
     * Points to a host separate from the mall hosts above; nothing in this class ties any
     * particular relative path to it, so choosing which path goes with this base is left to the
     * code that uses it.
     */
    public static final String quotation_URL =  "http://spot.quote-feed.example/";
    public static final String PROTOCOL_UPLOAD = "https://static.bamboo-mall.example/";//协议H5图片上传

    /**
     * Is relative to WEX_URL rather than to the mall hosts, which is why, unlike the paths below,
     * it carries no identity, host or api prefix.
     */
    public static final String SNS_USERINFO = "sns/userinfo";


    //微信注册模块
    public static final String API_USER_WECHATREGISTER = IDENTITY + "/open/api/WeChatUser/Create";
    //微信登录模块
    public static final String API_WEIXIN_AUTHORIZE = IDENTITY + "/open/api/WeChatUser/Authorize";
    //wxpay
    public static final String API_WEIXIN_WXPAY =  "host/api/Mall/WxPay";
    //商品
    public static final String API_MALL_GETPRODUCT =  "api/Mall/GetProduct";

    //注册模块
    public static final String API_USER_REGISTER =  "api/User/Register";
    //获取用户认证信息
    public static final String API_USER_GETIDENTITYINFO = IDENTITY + "/api/User/GetIdentityInfo";
    /**
     * Concatenating two constants is itself a constant expression, so this evaluates at compile
     * time to identity/connect/token; it is the only path in this class with no api segment.
     */
    public static final String CONNECT_TOKEN = IDENTITY +"/connect/token";

    //支付方式
    public static final String API_CONFIG_GETPAYMENTTYPE =  "identity/Open/api/user/GetPaymentType";
    //套餐配置
    public static final String API_PLANTING_PLANTINGPACKAGELIST =  "Host/api/Package/PackageConfig";
    //套餐概览
    public static final String API_PLANTING_STATISTICAL =  "host/api/Package/PackageOverview";
    //C币交易订单列表
    public static final String API_WALLET_COINTRADEORDERLIST =  "host/api/Wallet/V2/DebitList";
    //B2B卖单列表
    public static final String API_OTC_ENTRUSTBIGMARKETLIST =  "host/api/OTC/EntrustBigMarketList";
    //累计领取
    public static final String API_WALLET_GETTOTALRECEIVE =  "api/Wallet/GetTotalReceive";
    //种植配置
    public static final String API_CONFIG_PLANTINGCONFIG =  "api/Config/PlantingConfig";
    //现货行情
    public static final String API_CURRENT_SPOTS =  "api/Current/spots";

    //发送验证码
    public static final String API_USER_SENDVERIFICATIONCODE =  "notify/api/Message/SendVerificationCode";
    //重置登录密码
    public static final String API_USER_RESETPASSWORD =  "identity/Open/api/user/ForgetLoginPassword";
    //设置个人头像
    public static final String API_USER_SETPROFILEPHOTO =  "identity/api/User/SetProfilePhoto";
    //设置昵称
    public static final String API_USER_SETNICKNAME =  "identity/api/User/SetNickName";;
    //转账配置
    public static final String API_CONFIG_TRANSFEROUTCOINCONFIG =  "Host/api/Wallet/TransferConfig";
    //文件上传
    public static final String API_FILEUPLOAD_USERFILEUPLOAD = "api/FileUpload/Create";
    //用户诚信
    public static final String API_USER_GETUSERINTEGRITY = "api/User/GetUserIntegrity";
    //购买
    public static final String API_MALL_BUY = "api/Mall/Buy";
    //商品列表
    public static final String API_MALL_GETGOODS = "api/Mall/GetGoods";
    //获取广告栏
    public static final String API_MESSAGE_GETBANNER = "api/Message/GetBanner";
    //获取系统平台支持的支付方式
    public static final String API_OTC_SYSTEMPAYMENTLIST = "api/OTC/SystemPaymentList";
    //发布OTC
    public static final String API_OTC_OTCENTRUSTPUBLISH = "host/api/OTC/CreateEntrust";
    //我的OTC委托列表
    public static final String API_OTC_OTCENTRUSTMANAGELIST = "host/api/OTC/V2/OwnEntrustList";
    //OTC委托更改状态
    public static final String API_OTC_OTCENTRUSTUPDATESTATUS = "host/api/OTC/UpdateEntrustStatus";
    //OTC交易市场委托列表
    public static final String API_OTC_OTCTRADEENTRUSTLIST = "host/api/OTC/V2/EntrustMarketList";
    //C2C委托详情
    public static final String API_OTC_OTCENTRUSTDETAIL = "host/api/OTC/EntrustDetail";
    //提交买单
    public static final String API_OTC_SUBMITOTCBUYORDER =  "host/api/OTC/CreateBuyOrder";
    //确认订单
    public static final String API_OTC_PAYMENT =  "host/api/OTC/ComfirmPayOrder";
    //提交卖单
    public static final String API_OTC_SUBMITOTCSELLORDER =  "host/api/OTC/CreateSellOrder";
    //取消订单
    public static final String API_OTC_CANCEL =  "host/api/OTC/CancelOrder";
    //完成订单
    public static final String API_OTC_OTCORDERCOMPLETE =  "host/api/OTC/CompleteOrder";
    //种植列表
    public static final String API_OTC_PGETPLANTLIST =  "host/api/OTC/GetPlantList";
    //套餐配置
    public static final String API_OTC_GETPACKAGECONFIG =  "host/api/OTC/GetPackageConfig";
    //套餐配置详情
    public static final String API_OTC_GETPACKAGECONFIGDETAILS =  "host/api/OTC/GetPackageConfigDetails";
    /*公告列表*/
    public static final String API_MESSAGE_HOMENOTICE =  "api/Message/HomeNotice";
    //邀请转盘
    public static final String MESSAGE_INVITEWHEEL =  "api/Message/InviteWheel";
    //获取OTC支持币种
    public static final String API_MESSAGE_GETSUPPORTOTCCOINLIST =  "host/api/OTC/OTCConfig";
    //验证图形验证码
    public static final String API_MESSAGE_CHECKIMAGEVERIFICATIONCODE =  "api/Message/CheckImageVerificationCode";
    //请求图形验证码
    public static final String API_MESSAGE_IMAGEVERIFICATIONCODE =  "api/Message/ImageVerificationCode";
    //OTC提交申诉
    public static final String API_OTC_OTCORDERAPPEAL =  "host/api/OTC/AppealOrder";
    //OTC查看申诉
    public static final String API_OTC_OTCORDERAPPEALDETAIL =  "host/api/OTC/OrderAppealDetail";
    //套餐详情
    public static final String API_PACKAGE_PACKAGEDETAIL =  "host/api/Package/PackageDetail";
    //签署合同
    public static final String API_CONTRACT_AGREECONTRACT =  "host/api/Contract/AgreeContract";
    //app查询身份信息
    public static final String API_CONTRACT_ESIGNIDENTITY =  "host/api/Contract/ESignIdentity";
    //我的合同信息
    public static final String API_CONTRACT_MYCONTRACTINFO =  "host/api/Contract/MyContractInfo";
    //合同订单
    public static final String API_CONTRACT_CONTRACTORDERS =  "host/api/Contract/ContractOrders";
    //查找接单人
    public static final String API_CONTRACT_FINDTAKER =  "host/api/Contract/FindTaker";
    //自由订单确认
    public static final String API_CONTRACT_FREEORDERCOMFIRM =  "host/api/Contract/FreeOrderComfirm";
    //自由订单创建
    public static final String API_CONTRACT_FREEORDERCREATE =  "host/api/Contract/FreeOrderCreate";
    //自由订单详情
    public static final String API_CONTRACT_FREEORDERDETAIL =  "host/api/Contract/FreeOrderDetail";
    //自由订单编辑
    public static final String API_CONTRACT_FREEORDEREDIT =  "host/api/Contract/FreeOrderEdit";
    //自由订单发起方签署
    public static final String API_CONTRACT_FREEORDERMAKERSIGN =  "host/api/Contract/FreeOrderMakerSign";
    //自由订单支付
    public static final String API_CONTRACT_FREEORDERPAY =  "host/api/Contract/FreeOrderPay";
    //自由订单接单
    public static final String API_CONTRACT_FREEORDERTAKE =  "host/api/Contract/FreeOrderTake";
    //合同商城列表
    public static final String API_CONTRACT_MALLLIST =  "host/api/Contract/MallList";
    //官方订单创建
    public static final String API_CONTRACT_OFFICIALORDERCREATE =  "host/api/Contract/OfficialOrderCreate";
    //官方订单详情
    public static final String API_CONTRACT_OFFICIALORDERDETAIL =  "host/api/Contract/OfficialOrderDetail";

    //天天有奖用户签到
    public static final String API_ACTIVITY_DAILYSIGNIN = "api/Activity/DailySignIn";
    //纸机购买
    public static final String API_MALL_BUYPAPER = "host/api/Mall/PaperBuy";
    //活动列表
    public static final String API_ACTIVITY_ACTIVITYLIST = "api/Activity/ActivityList";
    //首页
    public static final String API_MESSAGE_INDEXLOAD = "host/api/Mall/V2/HomeIndex";
    //B2B现在交易价格
    public static final String API_MESSAGE_GETCUSTOMERCOINPRICE = "Host/Open/api/Config/Price";
    //用户B2B购买报价
    public static final String API_OTC_CREATEBIGENTRUST = "host/api/OTC/CreateBigEntrust";
    //用户出售订单提交
    public static final String API_OTC_CREATESELLBIGORDER = "host/api/OTC/CreateSellBigOrder";
    //用户买入订单提交
    public static final String API_OTC_CREATEBUYBIGORDER = "host/api/OTC/CreateBuyBigOrder";
    //用户订单详情
    public static final String API_OTC_ORDERDETAIL = "host/api/OTC/UserOrderDetail";
    //用户订单列表UserOrderList
    public static final String API_OTC_ORDERLIST = "host/api/OTC/UserOrderList";
    //用户订单取消
    public static final String API_OTC_CANCELBIGORDER = "host/api/OTC/CancelBigOrder";
    //用户买入确认付款
    public static final String API_OTC_COMFIRMPAYBIGORDER = "host/api/OTC/ComfirmPayBigOrder";
    //用户出售确认付款
    public static final String API_OTC_COMPLETEBIGORDER = "host/api/OTC/CompleteBigOrder";
    //B2B订单申诉
    public static final String API_OTC_APPEALBIGORDE = "host/api/OTC/AppealBigOrder";
    //B2B委托更改状态
    public static final String API_OTC_UPDATEENTRUSTBIGSTATUS = "host/api/OTC/UpdateEntrustBigStatus";
    //B2B交易订单列表
    public static final String API_OTC_USERBIGORDERLIST = "host/api/OTC/UserBigOrderList";
    //委托详情
    public static final String API_OTC_ENTRUSTBIGDETAI = "host/api/OTC/EntrustBigDetail";
    //B2B配置
    public static final String API_OTC_GETOTCBIGCONFIG = "host/api/OTC/GetOTCBigConfig";
    //b2b委托列表
    public static final String API_OTC_OWNENTRUSTBIGLIST = "host/api/OTC/OwnEntrustBigList";
    //B2B查看订单详情/订单申诉详情
    public static final String API_OTC_BIGORDERAPPEALDETAIL = "host/api/OTC/BigOrderAppealDetail";
    //用户B2B订单详情
    public static final String API_OTC_USERBIGORDERDETAIL = "host/api/OTC/UserBigOrderDetail";
    //天天有奖记录
    public static final String API_USER_GETWAITRECEIVEEARNINGS = "Host/api/Activity/TodayEarningList";
    //待领取收益详情
    public static final String API_USER_GETWAITRECEIVEEARNINGSDETAIL = "api/User/GetWaitReceiveEarningsDetail";
    //天天有奖今日收益累计领取
    public static final String API_USER_RECEIVEEARNINGS = "host/api/Activity/ReceiveEarning";
    //openid获取基本信息
    public static final String API_USERV2_BASEINFO = IDENTITY + "/api/User/V2/BaseInfo";
    //用户基本信息
    public static final String API_USER_GETUSERBASICINFO = IDENTITY + "/api/User/BaseInfo";
    //用户钱包资产
    public static final String API_WALLET_GETUSERWALLETASSETS = "api/Wallet/GetUserWalletAssets";
    //团队详情
    public static final String API_USER_USERSTATISTICS = "api/User/UserStatistics";
    //历史全部
    public static final String API_USER_USERSTATISTICSHISTORY = "api/User/UserStatisticsHistory";
    //团队列表
    public static final String API_USER_USERINVITELIST = IDENTITY + "/api/User/V2/InviteList";
    //币币交易
    public static final String API_WALLET_COINEXCHANGE = "api/Wallet/CoinExchange";
    //币币交易订单列表
    public static final String API_WALLET_COINEXCHANGELIST = "api/Wallet/CoinExchangeList";
    //设置登录密码
    public static final String API_USER_SETLOGINPASSWORD =  IDENTITY +  "/api/User/SetLoginPassword";
    //重置交易密码
    public static final String API_USER_RESETUSERTRADEPASSWORD = IDENTITY + "/api/User/ResetTradePassword";
    //验证交易密码
    public static final String API_USER_USERTRADEPASSWORD = IDENTITY + "/api/User/UserTradePassword";
    //用户身份认证
    public static final String API_USER_USERIDENTITY = IDENTITY + "/api/User/UserIdentity";
    //修改登录密码
    public static final String API_USER_CHANGELOGINPASSWORD = IDENTITY + "/api/User/ChangeLoginPassword";
    //设置用户收款信息
    public static final String API_USER_USERPAYMENT = IDENTITY + "/api/User/SetUserPayment";
    //更新用户收款信息
    public static final String API_USER_UPDATEUSERPAYMENT = IDENTITY + "/api/User/UpdateUserPayment";
    //获取用户收款信息
    public static final String API_USER_USERPAYMENTLIST = IDENTITY + "/api/User/GetUserPayments";
    //删除用户收款信息
    public static final String API_USER_DELETEUSERPAYMENT = IDENTITY + "/api/User/DeleteUserPayment";
    //设置用户地址信息
    public static final String API_USER_USERDELIVERYADDRESS = IDENTITY + "/api/User/SetUserLocation";
    //更新用户地址信息
    public static final String API_USER_UPDATEUSERLOCATION = IDENTITY + "/api/User/UpdateUserLocation";
    //获取用户地址信息
    public static final String API_USER_USERDELIVERYADDRESSLIST = IDENTITY + "/api/User/GetUserLocations";
    //删除地址
    public static final String API_USER_DELETEDELIVERYADDRESS = IDENTITY + "/api/User/DeleteUserLocation";
    //红包好友
    public static final String API_WALLET_LUCKYMONEYFRIENDS = "host/api/Wallet/LuckyMoneyFriends";
    //红包发送
    public static final String API_WALLET_CREATELUCKYMONEY = "host/api/Wallet/CreateLuckyMoney";
    //收到红包列表
    public static final String API_WALLET_LUCKYMONEYRECVRECORD = "host/api/Wallet/LuckyMoneyRecvRecord";
    //领取红包
    public static final String API_WALLET_RECVLUCKYMONEY = "host/api/Wallet/RecvLuckyMoney";
    //发送红包记录
    public static final String API_WALLET_LUCKYMONEYSENDRECOR = "host/api/Wallet/LuckyMoneySendRecord";
    //选择浇水的账单列表
    public static final String API_WATER_WATERLIST = "host/api/Water/WaterList";
    //选择浇水提交
    public static final String API_WATER_WATER = "host/api/Water/Water";
    //浇水配置
    public static final String API_WATER_WATERCONFIG = "host/api/Water/WaterConfig";
    //我的好友列表
    public static final String API_WATER_FRIENDLIST = "host/api/Water/FriendList";
    //浇水好友获取状态
    public static final String API_WATER_FRIENDSTATUS = "host/api/Water/FriendStatus";
    //好友为我浇水的订单
    public static final String API_WATER_USERBEWATERORDERLIST = "host/api/Water/UserBeWaterOrderList";
    //转出
    public static final String API_WALLET_TRANSFEROUT = "host/api/Wallet/TransferOut";
    //套餐列表
    public static final String API_PLANTING_USERPLANTINGLIST = "host/api/Package/PackageList";
    //种植
    public static final String API_PLANTING_USERPLANTING = "host/api/Package/Planing";
    //好友被浇水订单列表
    public static final String API_WATER_FRIENDBEWATERORDERLIST = "host/api/Water/FriendBeWaterOrderList";
    //好友本周浇水
    public static final String API_WATER_FRIENDWEEKWATER = "host/api/Water/FriendWeekWater";
    //购物车推荐
    public static final String API_MALL_GETSHOPPINGCARTRECOMMEND = "api/Mall/GetShoppingCartRecommend";
    //取消订单
    public static final String API_MALL_CANCELMALLORDER = "api/Mall/CancelMallOrder";
    //是否可现金支付
    public static final String API_MALL_ISCANCASHPAY = "api/Mall/IsCanCashPay";
    //浏览记录
    public static final String API_MALL_READRECORD = "host/api/Mall/ReadRecord";
    //预转账
    public static final String API_TRANSFER_PRETRANSFER = "api/Transfer/PreTransfer";
    //绑定手机号
    public static final String API_USER_BINDMOBILE = IDENTITY + "/api/User/BindPhoneNumber";
    //绑定微信
    public static final String API_USER_BINDTHIRDPARTY = IDENTITY + "/api/User/BindWeChat";
    //离线消息
    public static final String API_MESSAGE_GETOFFLINEMESSAGE = "api/Message/GetOffLineMessage";
    //离线消息数量
    public static final String API_MESSAGE_GETOFFLINEMESSAGECOUNT = "api/Message/GetOffLineMessageCount";
    //离线消息状态
    public static final String API_MESSAGE_GETOFFLINEMESSAGESTA = "api/Message/GetOffLineMessageSta";
    //删除好友
    public static final String API_USER_DELETEFRIEND = IDENTITY + "/api/User/DeleteFriend";
    //添加好友
    public static final String API_USER_ADDFRIEND = IDENTITY + "/api/User/AddFriend";
    /**
     * Is built from IDENTITY like the other user paths, so it resolves to
     * identity/api/User/LuckyLordInfo and follows any change made to IDENTITY.
     */
    public static final String API_USER_LUCKYLORDINFO = IDENTITY + "/api/User/LuckyLordInfo";
    /**
     * Resolves to identity/api/User/PackageLordInfo; this path and the one above differ only in
     * their last segment.
     */
    public static final String API_USER_PACKAGELORDINFO = IDENTITY + "/api/User/PackageLordInfo";
    //纸机配置
    public static final String API_MALL_GENERATEPAPERORDER = "host/api/Mall/PaperMachineConfig";
    //搜索服务
    public static final String API_MALL_LIKESEARCH = "host/api/Mall/LikeSearch";
    //代理商申请
    public static final String API_USER_USERAGENTAPPLY = IDENTITY + "/api/User/AgentApply";
    //代理商详情
    public static final String API_USER_AGENTDETAIL = IDENTITY + "/api/User/AgentDetail";
    //钱包首页
    public static final String API_WALLET_GETUSERWALLETINDEX = "api/Wallet/GetUserWalletIndex";
    //钱包总览
    public static final String API_WALLET_GETUSERWALLETINFO = "host/api/Wallet/WalletOverview";
    //今日增长
    public static final String API_WALLET_GETTODAYGROW = "api/Wallet/GetTodayGrow";
    //今日租金
    public static final String API_WALLET_GETTODAYRENT = "api/Wallet/GetTodayRent";
    //排行榜
    public static final String API_MESSAGE_RANKING = "api/Message/Ranking";
    //转账记录
    public static final String API_WALLET_WALLETTRANSFERLIST = "host/api/Wallet/TransferList";
    //资产转移订单列表
    public static final String API_WALLET_ASSETMOVEORDERVE = "host/api/Wallet/AssetMoveOrder";
    //资产转移提交
    public static final String API_WALLET_ASSETMOVE = "host/api/Wallet/AssetMove";
    //安卓版本
    public static final String API_MESSAGE_ANDROIDVERSION = "api/Message/AndroidVersion";
    //同意好友
    public static final String API_USER_AGREEFRIEND = IDENTITY + "/api/User/AgreeFriend";
    //拒绝好友
    public static final String API_USER_REFUSEFRIEND = IDENTITY + "/api/User/RefuseFriend";
    //搜索好友
    public static final String API_USER_SEARCHFRIEND =  IDENTITY + "/api/User/SearchFriend";
    //商城确认
    public static final String API_MALL_CONFIRM = "api/Mall/Confirm";
    //我的邀请列表
    public static final String API_USER_FRIENDINVITELIST =  IDENTITY + "/api/User/FriendInviteList";
    //我的区域代理
    public static final String API_USER_MYAREAPROXY =  IDENTITY + "/api/User/MyAreaProxy";
    //商城订单列表
    public static final String API_MALL_ORDERLIST =  "api/Mall/OrderList";
    //商城订单详情
    public static final String API_MALL_MALLORDERDETAIL =  "api/Mall/MallOrderDetail";
    //我的套餐
    public static final String API_PACKAGE_MYPACKAGE =  "host/api/Package/MyPackage";
    //领取奖励
    public static final String API_ACTIVITY_RECEIVEAWARD =  "api/Activity/ReceiveAward";
    //不配送区域
    public static final String API_MALL_GETNOTDELIVERYAREA =  "api/Mall/GetNotDeliveryArea";
    //挖出
    public static final String API_PLANTING_PLANTINGDIGGINGOUT =  "host/api/Package/Digout";
    //我的收款码
    public static final String API_WALLET_MYPAYCODE="host/api/Wallet/MyPayCode";
    //未领取红包
    public static final String API_WALLET_UNRECVLUCKYMONEY="host/api/Wallet/UnRecvLuckyMoney";
    //红包领取详情
    public static final String API_WALLET_LUCKYMONEYDETAIL="host/api/Wallet/LuckyMoneyDetail";
    //原币扫码转账
    public static final String API_WALLET_SCANPAY="host/api/Wallet/ScanPay";
    /**
     * Unlike the wallet entries around it, this path targets the host/api/Mall group, alongside
     * the other mall paths.
     */
    public static final String API_MALL_MALLALIPAY="host/api/Mall/MallAlipay";
    //个人诚信明细
    public static final String API_WALLET_INTEGRITYLIST="host/api/Wallet/IntegrityList";
    //扶贫换购
    public static final String API_POVERTYASSIST_INDEX="host/api/PovertyAssist/Index";
    //扶贫码列表
    public static final String API_POVERTYASSIST_ASSISTCODELIST="host/api/PovertyAssist/AssistCodeList";
    //扶贫转账
    public static final String API_POVERTYASSIST_TRANSFER="host/api/PovertyAssist/Transfer";
    //扶贫激活
    public static final String API_POVERTYASSIST_ACTIVATION="host/api/PovertyAssist/Activation";
    //扶贫转账记录
    public static final String API_POVERTYASSIST_TRANSFERLIST="host/api/PovertyAssist/TransferList";
    //直播
    public static final String API_LIVE_LIVEROOMPRODUCTLIST="Live1/api/Live/LiveRoomProductList";
    /**
     * Like the product-list path just above, every path in the live group starts with
     * Live1/api/Live/; none of them is built from IDENTITY or uses the host prefix, so changes to
     * either of those leave this group untouched.
     */
    public static final String API_LIVE_GIVEGIFT="Live1/api/Live/GiveGift";
    public static final String API_LIVE_GETGIFTCONFIG="Live1/api/Live/GetGiftConfig";
    public static final String API_LIVE_GETGIFTBILL="Live1/api/Live/GetGiftBill";
    public static final String API_LIVE_STARTLIVE="Live1/api/Live/StartLive";
    public static final String API_LIVE_OPERATELIVEROOM="Live1/api/Live/OperateLiveRoom";
    public static final String API_LIVE_INSERTPRODUCT="Live1/api/Live/InsertProduct";
    public static final String API_LIVE_DELPRODUCT="Live1/api/Live/DelProduct";
    public static final String API_LIVE_GETUSERLIVE="Live1/api/Live/GetUserLive";
    public static final String API_LIVE_GETLIVESHOPBILL="Live1/api/Live/GetLiveShopBill";
    public static final String API_LIVE_GETLIVESHOPBILLDETAILS="Live1/api/Live/GetLiveShopBillDetails";
    public static final String API_LIVE_GETCANBALANCEGIFT="Live1/api/Live/GetCanBalanceGift";
    public static final String API_LIVE_APPLYBALANCE="Live1/api/Live/ApplyBalance";
    public static final String API_LIVE_BUYGIFT="Live1/api/Live/BuyGift";
    public static final String API_LIVE_APPLYBILL="Live1/api/Live/ApplyBill";
    public static final String API_LIVE_CLOSELIVE="Live1/api/Live/CloseLive";
}
