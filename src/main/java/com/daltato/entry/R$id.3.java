/*
 * Supplies 415 named int constants, one per view id, for other code in the package to read by name
 * wherever a view id is needed. There are no methods and no mutable state, so nothing needs
 * setting up and no call order applies. In declaration order the values rise by exactly one from
 * each field to the next, from 0x7f090a19 to 0x7f090bb7. As a result, no two fields share a number
 * and no unused number lies inside that range.
 */
package com.daltato.entry;

/**
 * Compile-time view ids for the `com.daltato.entry` package, one int per view id. Each value is a
 * `static final int` with a constant initializer, so the Java compiler copies it into every class
 * that reads it. Changing a number here does not reach classes that were already compiled against
 * the old one. Those classes would then look up a different view, or none. Keep these values in
 * step with the ids the packaged layouts were built with, and refer to them by name rather than by
 * number.
 */
public final class R$id {
    
  /**
   * This is the first and lowest id, 0x7f090a19, which is 2131298841 in decimal. Each later field
   * equals this value plus the count of fields between them, so tvChannelName, the next field, is
   * 0x7f090a1a.
   */
  public static final int tvChangeWord = 0x7f090a19;
  
  public static final int tvChannelName = 0x7f090a1a;
  
  public static final int tvCheck = 0x7f090a1b;
  
  /**
   * tvCheck and tvCheckNode sit side by side, at 0x7f090a1b and 0x7f090a1c, because a name sorts
   * directly before any longer name that starts with it.
   */
  public static final int tvCheckNode = 0x7f090a1c;
  
  public static final int tvCheckingTips = 0x7f090a1d;
  
  public static final int tvChooseAll = 0x7f090a1e;
  
  public static final int tvChooseArea = 0x7f090a1f;
  
  public static final int tvChooseConfirm = 0x7f090a20;
  
  public static final int tvChooseContent = 0x7f090a21;
  
  public static final int tvChooseHint = 0x7f090a22;
  
  public static final int tvChooseWorkerNum = 0x7f090a23;
  
  public static final int tvChosenCount = 0x7f090a24;
  
  /**
   * Every value here has the top bit clear, so each one is a positive int. Plain < and >
   * comparisons between ids therefore agree with their hex order, and a bounds test such as id >=
   * tvChangeWord && id <= tvSelectProject holds for every field in this class.
   */
  public static final int tvCity = 0x7f090a25;
  
  public static final int tvClass = 0x7f090a26;
  
  public static final int tvClassify = 0x7f090a27;
  
  public static final int tvClassifyAdd = 0x7f090a28;
  
  public static final int tvClassifyAddEdit = 0x7f090a29;
  
  public static final int tvClassifyDel = 0x7f090a2a;
  
  public static final int tvClassifyDelEdit = 0x7f090a2b;
  
  public static final int tvClassifyTips = 0x7f090a2c;
  
  public static final int tvCleanContent = 0x7f090a2d;
  
  public static final int tvCleanHistory = 0x7f090a2e;
  
  public static final int tvClear = 0x7f090a2f;
  
  public static final int tvClickModifyTopInfo = 0x7f090a30;
  
  /**
   * Each field is a compile-time constant, so it can serve as a case label in a switch on an int.
   * No two fields share a value, so any mix of them gives case labels with no duplicates.
   */
  public static final int tvClose = 0x7f090a31;
  
  public static final int tvCloseAutoWage = 0x7f090a32;
  
  public static final int tvCode = 0x7f090a33;
  
  public static final int tvCommit = 0x7f090a34;
  
  public static final int tvCommitTime = 0x7f090a35;
  
  public static final int tvCompanyName = 0x7f090a36;
  
  public static final int tvComplain = 0x7f090a37;
  
  public static final int tvComplainBaseInfo = 0x7f090a38;
  
  public static final int tvComplainExperience = 0x7f090a39;
  
  public static final int tvComplainSkills = 0x7f090a3a;
  
  public static final int tvCompleteHint = 0x7f090a3b;
  
  public static final int tvConfirm = 0x7f090a3c;
  
  public static final int tvContactBoss = 0x7f090a3d;
  
  public static final int tvContactIndexBarHint = 0x7f090a3e;
  
  public static final int tvContactService = 0x7f090a3f;
  
  public static final int tvContactUsTitle = 0x7f090a40;
  
  public static final int tvContacts = 0x7f090a41;
  
  /**
   * tvContent is 0x7f090a42, and 0x42 - 0x19 = 41, so it is the 41st field after tvChangeWord.
   * Subtracting one id from another gives how many fields apart they are only because the values
   * run without gaps.
   */
  public static final int tvContent = 0x7f090a42;
  
  public static final int tvContentBottomWd = 0x7f090a43;
  
  public static final int tvContentCount = 0x7f090a44;
  
  public static final int tvContentLength = 0x7f090a45;
  
  public static final int tvContentTopWd = 0x7f090a46;
  
  public static final int tvContinue = 0x7f090a47;
  
  public static final int tvCopyWx = 0x7f090a48;
  
  public static final int tvCount = 0x7f090a49;
  
  /**
   * tvData and tvDate differ by one letter and by one in value, 0x7f090a4a against 0x7f090a4b.
   * Both are valid int constants of the same type, so the compiler cannot flag a mix-up between
   * them.
   */
  public static final int tvData = 0x7f090a4a;
  
  public static final int tvDate = 0x7f090a4b;
  
  public static final int tvDateCommit = 0x7f090a4c;
  
  public static final int tvDateContent = 0x7f090a4d;
  
  public static final int tvDateEdit = 0x7f090a4e;
  
  public static final int tvDateIncome = 0x7f090a4f;
  
  public static final int tvDateReply = 0x7f090a50;
  
  public static final int tvDateTitle = 0x7f090a51;
  
  public static final int tvDay = 0x7f090a52;
  
  public static final int tvDaysHint = 0x7f090a53;
  
  public static final int tvDel = 0x7f090a54;
  
  public static final int tvDelayedNum = 0x7f090a55;
  
  /**
   * tvDelayedNum sorts between tvDel and tvDelete because 'a' comes before 'e'. So tvDel is
   * 0x7f090a54 and tvDelete is 0x7f090a56, two apart rather than adjacent.
   */
  public static final int tvDelete = 0x7f090a56;
  
  public static final int tvDesc = 0x7f090a57;
  
  public static final int tvDetails = 0x7f090a58;
  
  public static final int tvDevId = 0x7f090a59;
  
  public static final int tvDialogGo = 0x7f090a5a;
  
  public static final int tvDis = 0x7f090a5b;
  
  /**
   * tvDis, tvDis2 and tvDistance are three separate ids, 0x7f090a5b to 0x7f090a5d. A digit sorts
   * before any lowercase letter, which puts tvDis2 ahead of tvDistance.
   */
  public static final int tvDis2 = 0x7f090a5c;
  
  public static final int tvDistance = 0x7f090a5d;
  
  public static final int tvDistrict = 0x7f090a5e;
  
  public static final int tvDownTimer = 0x7f090a5f;
  
  public static final int tvDrive = 0x7f090a60;
  
  public static final int tvDynamicTime = 0x7f090a61;
  
  public static final int tvDynamicTimeHour = 0x7f090a62;
  
  public static final int tvDynamicTimePa = 0x7f090a63;
  
  public static final int tvEdit = 0x7f090a64;
  
  public static final int tvEditBaseInfo = 0x7f090a65;
  
  public static final int tvEditMarkReturn = 0x7f090a66;
  
  public static final int tvEditMarkTitle = 0x7f090a67;
  
  public static final int tvEditSkill = 0x7f090a68;
  
  public static final int tvEmail = 0x7f090a69;
  
  public static final int tvEmptyBtn = 0x7f090a6a;
  
  public static final int tvEmptyContent = 0x7f090a6b;
  
  public static final int tvEmptyHint = 0x7f090a6c;
  
  public static final int tvEndTime = 0x7f090a6d;
  
  public static final int tvEnter = 0x7f090a6e;
  
  public static final int tvEnterpriseName = 0x7f090a6f;
  
  public static final int tvExpNumber = 0x7f090a70;
  
  public static final int tvExpandScore = 0x7f090a71;
  
  public static final int tvExpendType = 0x7f090a72;
  
  public static final int tvExpendYear = 0x7f090a73;
  
  public static final int tvExperienceArea = 0x7f090a74;
  
  public static final int tvExperienceDetails = 0x7f090a75;
  
  public static final int tvExperienceName = 0x7f090a76;
  
  public static final int tvExperienceNotPassCount = 0x7f090a77;
  
  public static final int tvExperienceReason = 0x7f090a78;
  
  public static final int tvExperienceTime = 0x7f090a79;
  
  public static final int tvF = 0x7f090a7a;
  
  /**
   * tvFileBody1 + 2 equals tvFileBody3, 0x7f090a7d. That sum holds only while no name sorts
   * between them. A name such as tvFileBody10 would sort right after tvFileBody1, and if values
   * stayed in sequence it would push tvFileBody3 to a new number.
   */
  public static final int tvFileBody1 = 0x7f090a7b;
  
  public static final int tvFileBody2 = 0x7f090a7c;
  
  public static final int tvFileBody3 = 0x7f090a7d;
  
  public static final int tvFilter = 0x7f090a7e;
  
  public static final int tvFind = 0x7f090a7f;
  
  public static final int tvFindYet = 0x7f090a80;
  
  public static final int tvFinish = 0x7f090a81;
  
  public static final int tvFinishMore = 0x7f090a82;
  
  public static final int tvFirstColumn = 0x7f090a83;
  
  public static final int tvForgetPassword = 0x7f090a84;
  
  public static final int tvFour = 0x7f090a85;
  
  public static final int tvFraudHint = 0x7f090a86;
  
  public static final int tvFullName = 0x7f090a87;
  
  public static final int tvGallery = 0x7f090a88;
  
  public static final int tvGetCode = 0x7f090a89;
  
  public static final int tvGetLocation = 0x7f090a8a;
  
  public static final int tvGetTime = 0x7f090a8b;
  
  public static final int tvGo = 0x7f090a8c;
  
  public static final int tvGoDeb = 0x7f090a8d;
  
  public static final int tvGoMoney = 0x7f090a8e;
  
  public static final int tvGoProjectName = 0x7f090a8f;
  
  public static final int tvGoProjectOrganization = 0x7f090a90;
  
  public static final int tvGoProjectPerson = 0x7f090a91;
  
  public static final int tvGoRank = 0x7f090a92;
  
  public static final int tvGoToSetTop = 0x7f090a93;
  
  public static final int tvGoWage = 0x7f090a94;
  
  public static final int tvGoWageRules = 0x7f090a95;
  
  public static final int tvGoWx = 0x7f090a96;
  
  /**
   * tvGong comes after tvGoWx because uppercase letters sort before lowercase ones. 'W' is 0x57
   * and 'n' is 0x6e, so every tvGo name followed by a capital is placed first.
   */
  public static final int tvGong = 0x7f090a97;
  
  public static final int tvGroup = 0x7f090a98;
  
  public static final int tvGroupAll = 0x7f090a99;
  
  public static final int tvGroupBill = 0x7f090a9a;
  
  public static final int tvGroupMate = 0x7f090a9b;
  
  public static final int tvGroupName = 0x7f090a9c;
  
  public static final int tvGroupRec = 0x7f090a9d;
  
  public static final int tvHalf = 0x7f090a9e;
  
  public static final int tvHalfPa = 0x7f090a9f;
  
  public static final int tvHasComplain = 0x7f090aa0;
  
  public static final int tvHelper = 0x7f090aa1;
  
  public static final int tvHint = 0x7f090aa2;
  
  public static final int tvHint1 = 0x7f090aa3;
  
  public static final int tvHintInfo = 0x7f090aa4;
  
  public static final int tvHistory = 0x7f090aa5;
  
  public static final int tvHistoryNote = 0x7f090aa6;
  
  public static final int tvHistoryTitle = 0x7f090aa7;
  
  public static final int tvHomeEmptyTips = 0x7f090aa8;
  
  /**
   * The tvI names run tvIAmBoss, tvIAmWorker, tvIKnown, tvIMEIBody1 to tvIMEIBody3, and only then
   * tvIdCardHint. Capitals come before 'd', so finding a field by its number is more reliable than
   * guessing its position while ignoring case.
   */
  public static final int tvIAmBoss = 0x7f090aa9;
  
  public static final int tvIAmWorker = 0x7f090aaa;
  
  public static final int tvIKnown = 0x7f090aab;
  
  /**
   * The IMEI body triple takes 0x7f090aac, 0x7f090aad and 0x7f090aae. The last minus the first is
   * 2, one less than the number of fields in the group.
   */
  public static final int tvIMEIBody1 = 0x7f090aac;
  
  public static final int tvIMEIBody2 = 0x7f090aad;
  
  public static final int tvIMEIBody3 = 0x7f090aae;
  
  public static final int tvIdCardHint = 0x7f090aaf;
  
  public static final int tvIdCardRequest = 0x7f090ab0;
  
  public static final int tvIdNumber = 0x7f090ab1;
  
  public static final int tvImageStatus = 0x7f090ab2;
  
  public static final int tvInPutNumber = 0x7f090ab3;
  
  /**
   * tvIncomeDay, tvIncomeMonth and tvIncomeYear hold 0x7f090ab5 to 0x7f090ab7. That order follows
   * only from 'D' < 'M' < 'Y', which happens to match their natural order.
   */
  public static final int tvIncome = 0x7f090ab4;
  
  public static final int tvIncomeDay = 0x7f090ab5;
  
  public static final int tvIncomeMonth = 0x7f090ab6;
  
  public static final int tvIncomeYear = 0x7f090ab7;
  
  public static final int tvInfo = 0x7f090ab8;
  
  public static final int tvInfoOccContent = 0x7f090ab9;
  
  public static final int tvInfoOccTitle = 0x7f090aba;
  
  public static final int tvInfoTime = 0x7f090abb;
  
  public static final int tvInfoTitle = 0x7f090abc;
  
  public static final int tvInfoType = 0x7f090abd;
  
  public static final int tvInfoUserName = 0x7f090abe;
  
  public static final int tvInfoWantLocation = 0x7f090abf;
  
  public static final int tvInputRange = 0x7f090ac0;
  
  public static final int tvInputTitle = 0x7f090ac1;
  
  public static final int tvIntro = 0x7f090ac2;
  
  public static final int tvInviteWorkMatesContent = 0x7f090ac3;
  
  public static final int tvInviteWorkMatesTitle = 0x7f090ac4;
  
  public static final int tvItemRemark = 0x7f090ac5;
  
  public static final int tvItemRemarkDel = 0x7f090ac6;
  
  public static final int tvItemRemarkView = 0x7f090ac7;
  
  public static final int tvJPushToken = 0x7f090ac8;
  
  public static final int tvJg = 0x7f090ac9;
  
  public static final int tvJiGongTitle = 0x7f090aca;
  
  public static final int tvJiGongTitleCar = 0x7f090acb;
  
  public static final int tvJiZhangTitle = 0x7f090acc;
  
  public static final int tvJiaBan = 0x7f090acd;
  
  public static final int tvJiaBanDian = 0x7f090ace;
  
  public static final int tvJiaBanHour = 0x7f090acf;
  
  public static final int tvJobStatus = 0x7f090ad0;
  
  public static final int tvJz = 0x7f090ad1;
  
  public static final int tvKeywords = 0x7f090ad2;
  
  public static final int tvLeaderContent = 0x7f090ad3;
  
  public static final int tvLeaserName = 0x7f090ad4;
  
  public static final int tvLeft = 0x7f090ad5;
  
  public static final int tvLeftNumber = 0x7f090ad6;
  
  public static final int tvListType = 0x7f090ad7;
  
  public static final int tvListType2 = 0x7f090ad8;
  
  public static final int tvLoading = 0x7f090ad9;
  
  public static final int tvLocation = 0x7f090ada;
  
  public static final int tvLocationBody1 = 0x7f090adb;
  
  public static final int tvLocationBody2 = 0x7f090adc;
  
  public static final int tvLocationBody3 = 0x7f090add;
  
  /**
   * tvLocationBody1 to tvLocationBody3 come before tvLocationTitle because 'B' sorts before 'T'.
   * So the title's value, 0x7f090ade, is higher than all three body ids.
   */
  public static final int tvLocationTitle = 0x7f090ade;
  
  public static final int tvLog = 0x7f090adf;
  
  public static final int tvLogin = 0x7f090ae0;
  
  public static final int tvLoginByPhone = 0x7f090ae1;
  
  public static final int tvLook = 0x7f090ae2;
  
  public static final int tvLookCount = 0x7f090ae3;
  
  public static final int tvLookOver = 0x7f090ae4;
  
  public static final int tvLookPhoneNumber = 0x7f090ae5;
  
  public static final int tvLunar = 0x7f090ae6;
  
  public static final int tvMacRentOutMore = 0x7f090ae7;
  
  public static final int tvMacTransferMore = 0x7f090ae8;
  
  public static final int tvManage = 0x7f090ae9;
  
  public static final int tvManageMyInfo = 0x7f090aea;
  
  public static final int tvMark = 0x7f090aeb;
  
  public static final int tvMarkBuildContent = 0x7f090aec;
  
  public static final int tvMarkEditAddress = 0x7f090aed;
  
  public static final int tvMarkEditAddressSwitch = 0x7f090aee;
  
  public static final int tvMarkEditAddressView = 0x7f090aef;
  
  public static final int tvMarkEditAlphaText = 0x7f090af0;
  
  public static final int tvMarkEditBuildArea = 0x7f090af1;
  
  public static final int tvMarkEditRemark = 0x7f090af2;
  
  public static final int tvMarkEditReturn = 0x7f090af3;
  
  public static final int tvMarkEditSave = 0x7f090af4;
  
  public static final int tvMarkEditSaveBtn = 0x7f090af5;
  
  public static final int tvMarkEditTime = 0x7f090af6;
  
  public static final int tvMarkEditTitle = 0x7f090af7;
  
  public static final int tvMarkProjectLocation = 0x7f090af8;
  
  public static final int tvMarkProjectTitle = 0x7f090af9;
  
  public static final int tvMatch = 0x7f090afa;
  
  public static final int tvMaybeCity = 0x7f090afb;
  
  public static final int tvMemberNum = 0x7f090afc;
  
  public static final int tvMicroBody1 = 0x7f090afd;
  
  public static final int tvMicroBody2 = 0x7f090afe;
  
  public static final int tvMicroBody3 = 0x7f090aff;
  
  /**
   * tvMicroBody3 is 0x7f090aff and tvMini1 is 0x7f090b00, so the low byte wraps from ff to 00 at
   * this point. Keeping only the low byte of an id would therefore misorder fields on either side
   * of this step, while comparing whole ints still orders them correctly.
   */
  public static final int tvMini1 = 0x7f090b00;
  
  public static final int tvMiniWxId = 0x7f090b01;
  
  public static final int tvModify = 0x7f090b02;
  
  public static final int tvModifyInfoStatus = 0x7f090b03;
  
  public static final int tvModifySetTop = 0x7f090b04;
  
  public static final int tvModifyTop = 0x7f090b05;
  
  /**
   * tvModifyTop and tvMoidifyTop are distinct fields, 0x7f090b05 and 0x7f090b06. Swapping one name
   * for the other still compiles but yields a different id, so each use has to keep the exact
   * spelling it was written with.
   */
  public static final int tvMoidifyTop = 0x7f090b06;
  
  public static final int tvMoney = 0x7f090b07;
  
  public static final int tvMoneyAll = 0x7f090b08;
  
  public static final int tvMoneyIncome = 0x7f090b09;
  
  public static final int tvMoneyTitle = 0x7f090b0a;
  
  public static final int tvMonthCalendar = 0x7f090b0b;
  
  public static final int tvMoreData = 0x7f090b0c;
  
  public static final int tvMoreEnterprise = 0x7f090b0d;
  
  public static final int tvMorePerson = 0x7f090b0e;
  
  public static final int tvMoreProject = 0x7f090b0f;
  
  public static final int tvMoreQualification = 0x7f090b10;
  
  public static final int tvMoreReason = 0x7f090b11;
  
  public static final int tvMsg = 0x7f090b12;
  
  public static final int tvMsgLongClick = 0x7f090b13;
  
  public static final int tvMultiRow = 0x7f090b14;
  
  public static final int tvMyFeedBack = 0x7f090b15;
  
  public static final int tvMyWorker = 0x7f090b16;
  
  public static final int tvName = 0x7f090b17;
  
  public static final int tvNation = 0x7f090b18;
  
  public static final int tvNegative = 0x7f090b19;
  
  public static final int tvNetBaseUrl = 0x7f090b1a;
  
  public static final int tvNetDate = 0x7f090b1b;
  
  public static final int tvNetTime = 0x7f090b1c;
  
  public static final int tvNetWeek = 0x7f090b1d;
  
  public static final int tvNewEndTime = 0x7f090b1e;
  
  public static final int tvNewTag = 0x7f090b1f;
  
  public static final int tvNoData = 0x7f090b20;
  
  public static final int tvNoLocationIgnore = 0x7f090b21;
  
  public static final int tvNoLocationSetting = 0x7f090b22;
  
  public static final int tvNoProject = 0x7f090b23;
  
  public static final int tvNoWork = 0x7f090b24;
  
  public static final int tvNoWxContactService = 0x7f090b25;
  
  public static final int tvNoWxServerTel = 0x7f090b26;
  
  /**
   * tvNoWork, 0x7f090b24, comes before tvNodeName, 0x7f090b27, because 'W' is below 'd'. The
   * capitalised tvNo names all sort ahead of the tvNode names.
   */
  public static final int tvNodeName = 0x7f090b27;
  
  public static final int tvNodeTitle = 0x7f090b28;
  
  public static final int tvNotOverTime = 0x7f090b29;
  
  public static final int tvNotSolved = 0x7f090b2a;
  
  public static final int tvNote = 0x7f090b2b;
  
  public static final int tvNotebookType = 0x7f090b2c;
  
  public static final int tvNotice = 0x7f090b2d;
  
  public static final int tvNoticeNum = 0x7f090b2e;
  
  public static final int tvNowMonth = 0x7f090b2f;
  
  public static final int tvNowYear = 0x7f090b30;
  
  public static final int tvNum = 0x7f090b31;
  
  public static final int tvNumber = 0x7f090b32;
  
  public static final int tvNumberBorrow = 0x7f090b33;
  
  public static final int tvNumberU = 0x7f090b34;
  
  public static final int tvNumberWage = 0x7f090b35;
  
  public static final int tvNumberWd = 0x7f090b36;
  
  public static final int tvNumberWdCount = 0x7f090b37;
  
  public static final int tvNumberWdCountPersonal = 0x7f090b38;
  
  /**
   * tvNumberWdCountPersonal0 sorts directly after tvNumberWdCountPersonal, whose name it extends,
   * and takes the next value, 0x7f090b39. The trailing digit is part of the field name, so reading
   * this id needs the full spelling.
   */
  public static final int tvNumberWdCountPersonal0 = 0x7f090b39;
  
  public static final int tvNumberWdCountSingle = 0x7f090b3a;
  
  public static final int tvOccTitle = 0x7f090b3b;
  
  public static final int tvOk = 0x7f090b3c;
  
  public static final int tvOldTag = 0x7f090b3d;
  
  public static final int tvOne = 0x7f090b3e;
  
  public static final int tvOneName = 0x7f090b3f;
  
  public static final int tvOnePa = 0x7f090b40;
  
  public static final int tvOpen = 0x7f090b41;
  
  public static final int tvOperationLeft = 0x7f090b42;
  
  public static final int tvOperationRight = 0x7f090b43;
  
  public static final int tvOpt = 0x7f090b44;
  
  public static final int tvOverTime = 0x7f090b45;
  
  public static final int tvPassword = 0x7f090b46;
  
  public static final int tvPayTips = 0x7f090b47;
  
  public static final int tvPayWay = 0x7f090b48;
  
  public static final int tvPeople = 0x7f090b49;
  
  public static final int tvPer = 0x7f090b4a;
  
  public static final int tvPerson = 0x7f090b4b;
  
  public static final int tvPersonCount = 0x7f090b4c;
  
  public static final int tvPersonCountTitle = 0x7f090b4d;
  
  public static final int tvPersonCountW = 0x7f090b4e;
  
  public static final int tvPersonName = 0x7f090b4f;
  
  public static final int tvPersonTitle = 0x7f090b50;
  
  public static final int tvPersonW = 0x7f090b51;
  
  public static final int tvPhase = 0x7f090b52;
  
  public static final int tvPhone = 0x7f090b53;
  
  public static final int tvPhoneNumber = 0x7f090b54;
  
  public static final int tvPhoneTitle = 0x7f090b55;
  
  public static final int tvPhoto = 0x7f090b56;
  
  public static final int tvPhotoHint = 0x7f090b57;
  
  public static final int tvPick = 0x7f090b58;
  
  public static final int tvPickTitle = 0x7f090b59;
  
  public static final int tvPlayGameContent = 0x7f090b5a;
  
  public static final int tvPlayGameTitle = 0x7f090b5b;
  
  public static final int tvPositive = 0x7f090b5c;
  
  public static final int tvPreSetTop = 0x7f090b5d;
  
  public static final int tvPreSetTopYet = 0x7f090b5e;
  
  public static final int tvPresentExpTxt = 0x7f090b5f;
  
  public static final int tvPreviewAll = 0x7f090b60;
  
  public static final int tvPreviewReturn = 0x7f090b61;
  
  /**
   * tvPrice through tvPrice4 hold 0x7f090b62 to 0x7f090b66, so tvPrice4 - tvPrice equals 4.
   * tvPriceSure follows at 0x7f090b67 because 'S' sorts after every digit.
   */
  public static final int tvPrice = 0x7f090b62;
  
  public static final int tvPrice1 = 0x7f090b63;
  
  public static final int tvPrice2 = 0x7f090b64;
  
  public static final int tvPrice3 = 0x7f090b65;
  
  public static final int tvPrice4 = 0x7f090b66;
  
  public static final int tvPriceSure = 0x7f090b67;
  
  public static final int tvPrivacy = 0x7f090b68;
  
  public static final int tvPrivate = 0x7f090b69;
  
  public static final int tvPrjName = 0x7f090b6a;
  
  public static final int tvProgress = 0x7f090b6b;
  
  public static final int tvProgressText = 0x7f090b6c;
  
  public static final int tvProject = 0x7f090b6d;
  
  public static final int tvProjectLocation = 0x7f090b6e;
  
  public static final int tvProjectLongAndLat = 0x7f090b6f;
  
  public static final int tvProjectName = 0x7f090b70;
  
  public static final int tvProjectPeople = 0x7f090b71;
  
  public static final int tvProjectRemarkText = 0x7f090b72;
  
  public static final int tvProjectTime = 0x7f090b73;
  
  public static final int tvProjectTitle = 0x7f090b74;
  
  public static final int tvProvince = 0x7f090b75;
  
  public static final int tvPush = 0x7f090b76;
  
  public static final int tvPushWorkType = 0x7f090b77;
  
  public static final int tvPwdTitle = 0x7f090b78;
  
  public static final int tvQType = 0x7f090b79;
  
  /**
   * tvReMarkEditConfirm, Return and Title sort ahead of tvReason because 'M' (0x4d) is below 'a'
   * (0x61). They therefore sit well away from tvRemark further down.
   */
  public static final int tvReMarkEditConfirm = 0x7f090b7a;
  
  public static final int tvReMarkEditReturn = 0x7f090b7b;
  
  public static final int tvReMarkEditTitle = 0x7f090b7c;
  
  public static final int tvReason = 0x7f090b7d;
  
  public static final int tvRecAccount = 0x7f090b7e;
  
  public static final int tvRecCover = 0x7f090b7f;
  
  public static final int tvRecWork = 0x7f090b80;
  
  public static final int tvRechargePointsContent = 0x7f090b81;
  
  public static final int tvRechargePointsTitle = 0x7f090b82;
  
  public static final int tvRechargePrice = 0x7f090b83;
  
  public static final int tvRechargeScore = 0x7f090b84;
  
  public static final int tvRecommendTitle = 0x7f090b85;
  
  public static final int tvRecordAccount = 0x7f090b86;
  
  public static final int tvRecordWork = 0x7f090b87;
  
  public static final int tvRefresh = 0x7f090b88;
  
  public static final int tvRefreshTop = 0x7f090b89;
  
  public static final int tvReimbursement = 0x7f090b8a;
  
  public static final int tvRelease = 0x7f090b8b;
  
  public static final int tvReleaseFindJob = 0x7f090b8c;
  
  public static final int tvReleaseFindJobCard = 0x7f090b8d;
  
  public static final int tvReleaseFindWorker = 0x7f090b8e;
  
  public static final int tvReleaseFindWorkerInfo = 0x7f090b8f;
  
  public static final int tvReleaseTime = 0x7f090b90;
  
  /**
   * tvRemark is 0x7f090b91, which is 0xb91 - 0xb7a = 23 ids above tvReMarkEditConfirm. Java field
   * names are case-sensitive, so the two spellings always refer to different fields.
   */
  public static final int tvRemark = 0x7f090b91;
  
  public static final int tvReplace = 0x7f090b92;
  
  public static final int tvReply = 0x7f090b93;
  
  public static final int tvReport = 0x7f090b94;
  
  public static final int tvReset = 0x7f090b95;
  
  public static final int tvResidueScore = 0x7f090b96;
  
  public static final int tvRest = 0x7f090b97;
  
  public static final int tvRestHour = 0x7f090b98;
  
  public static final int tvRestOkTime = 0x7f090b99;
  
  public static final int tvRestPa = 0x7f090b9a;
  
  public static final int tvResultText = 0x7f090b9b;
  
  public static final int tvResumeWage = 0x7f090b9c;
  
  public static final int tvRetry = 0x7f090b9d;
  
  public static final int tvReturnScore = 0x7f090b9e;
  
  public static final int tvReviewCount = 0x7f090b9f;
  
  public static final int tvRichpushTitle = 0x7f090ba0;
  
  /**
   * tvRight and tvRightNumber, 0x7f090ba1 and 0x7f090ba2, mirror tvLeft and tvLeftNumber at
   * 0x7f090ad5 and 0x7f090ad6. The gap between each pair, 0xba1 - 0xad5 = 204, comes only from how
   * many names sort between them.
   */
  public static final int tvRight = 0x7f090ba1;
  
  public static final int tvRightNumber = 0x7f090ba2;
  
  public static final int tvRule = 0x7f090ba3;
  
  public static final int tvSample1 = 0x7f090ba4;
  
  public static final int tvSample2 = 0x7f090ba5;
  
  /**
   * tvSave and tvSaveAndRetry are adjacent, 0x7f090ba6 and 0x7f090ba7, because the longer name
   * starts with the shorter one.
   */
  public static final int tvSave = 0x7f090ba6;
  
  public static final int tvSaveAndRetry = 0x7f090ba7;
  
  public static final int tvScale = 0x7f090ba8;
  
  public static final int tvScanTips = 0x7f090ba9;
  
  public static final int tvScore = 0x7f090baa;
  
  public static final int tvScorePrice = 0x7f090bab;
  
  public static final int tvSearch = 0x7f090bac;
  
  public static final int tvSearchContent = 0x7f090bad;
  
  public static final int tvSecondRow = 0x7f090bae;
  
  public static final int tvSeeLastYear = 0x7f090baf;
  
  /**
   * tvSelect through tvSelectProject are the last eight ids, 0x7f090bb0 to 0x7f090bb7.
   * tvSelectAddress and tvSelectAddressCity sit together because one name begins with the other.
   */
  public static final int tvSelect = 0x7f090bb0;
  
  public static final int tvSelectAddress = 0x7f090bb1;
  
  public static final int tvSelectAddressCity = 0x7f090bb2;
  
  public static final int tvSelectArea = 0x7f090bb3;
  
  public static final int tvSelectCity = 0x7f090bb4;
  
  public static final int tvSelectMarkText = 0x7f090bb5;
  
  public static final int tvSelectMonth = 0x7f090bb6;
  
  /**
   * This is the last and highest id, 0x7f090bb7, which is 2131299255 in decimal. With tvChangeWord
   * at 0x7f090a19, the count is 0xbb7 - 0xa19 + 1 = 415 fields. A name sorting after this one
   * would need 0x7f090bb8 to keep the run free of gaps.
   */
  public static final int tvSelectProject = 0x7f090bb7;
  
}
