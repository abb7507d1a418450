/*
 * Holds the client's server endpoint paths as string constants, grouped into static nested classes
 * by feature area: sign-in, notices, attendance, reports, contacts, workbench, user info, version,
 * push, approvals, to-do business and chat. A full request address is BASE_URL followed by one of
 * these relative paths. Most paths end in the ";JSESSIONID=" path parameter, so the current
 * servlet session id can be appended straight after them. BASE_URL is the only changeable shared
 * value; every other field is a compile-time constant, and the nested classes serve only as
 * namespaces, reached as BaseUrl.notify.addNotify.
 */
package com.caltetec.ruiHuaOA.url;

public class BaseUrl {
    /**
     * Not final, so it can be reassigned at runtime, and reads of it are not inlined into callers
     * the way the final constants below are. The nested paths have no leading slash, so this
     * prefix's trailing slash is what joins the two: BASE_URL + notify.addNotify ends in
     * .../f/notify/notify/addNotify;JSESSIONID=.
     */
    public static String BASE_URL = "http://server.example/f/";
    /**
     * Absolute prefix for an online document preview page, independent of BASE_URL; the document's
     * own address is appended as the value of the src query parameter.
     */
    public static final String OnLinePreviewUrl ="https://view.officeapps.live.com/op/view.aspx?src=";
    /**
     * Apart from logout, these paths lack the session suffix, so each forms a complete path on its
     * own rather than expecting a session id after it.
     */
    public static class login{
        public static final String login = "login";
        /**
         * Carries the session suffix because the id appended after it names the server session to
         * end.
         */
        public static final String logout = "logout;JSESSIONID=";
        public static final String verifiaction = "getRandomCode";
        public static final String registerUser ="registerUser";
        public static final String validateMobileCode ="validateMobileCode";
    }
    public static class notify{
        /**
         * The ";JSESSIONID=" ending is the servlet path-parameter form of the session id, which
         * lets the session travel in the URL instead of a cookie. The id must follow with nothing
         * in between, as in getNotifyList;JSESSIONID=ABC123.
         */
        public static final String getNotifyList="notify/notify/getNotifyList;JSESSIONID=";
        public static final String deleteNotifyById="notify/notify/deleteNotifyById;JSESSIONID=";
        public static final String addNotify="notify/notify/addNotify;JSESSIONID=";
        public static final String getNotifyById="notify/notify/getNotifyById;JSESSIONID=";
        public static final String saveNotifyFile="notify/notify/saveNotifyFile;JSESSIONID=";
    }

    /** 考勤 */
    public static class oaAttendance{
        public static final String getAttendanceListByDate="oa/oaAttendance/getAttendanceListByDate;JSESSIONID=";
        public static final String getAttendancePlace="oa/oaAttendance/getAttendancePlace;JSESSIONID=";
        public static final String getAttendanceListByMonth="oa/oaAttendance/getAttendanceListByMonth;JSESSIONID=";
        public static final String addPunchCard="oa/oaAttendance/addPunchCard;JSESSIONID=";
        public static final String saveAttendancePlace="oa/oaAttendance/saveAttendancePlace;JSESSIONID=";
        public static final String deleteAttendancePlace="oa/oaAttendance/deleteAttendancePlace;JSESSIONID=";
        public static final String saveCompanyRule="oa/oaAttendance/saveCompanyRule;JSESSIONID=";
        public static final String getCompanyRule="/oa/oaAttendance/getCompanyRule;JSESSIONID=";
        public static final String deleteCompanyRule="oa/oaAttendance/deleteCompanyRule;JSESSIONID=";
        public static final String getTodayAttendance="oa/oaAttendance/getTodayAttendance;JSESSIONID=";
        public static final String getTodayTime="oa/oaAttendance/getTodayTime;JSESSIONID=";
    }
    public static class report{
        public static final String getReportListOut = "report/report/getReportListOut;JSESSIONID=";
        public static final String getReportListGet = "report/report/getReportListGet;JSESSIONID=";
        public static final String addReport = "report/report/addReport;JSESSIONID=";
        public static final String getReportById = "report/report/getReportById;JSESSIONID=";
        public static final String getUserByReportId = "report/report/getUserByReportId;JSESSIONID=";
        public static final String getReviewList= "report/report/getReviewList;JSESSIONID=";
        public static final String addComment = "report/report/addComment;JSESSIONID=";
        /**
         * Uses the task/ prefix shared by the approval paths in sp, not the report/report/ prefix
         * of its neighbours.
         */
        public static final String workReportShow = "task/workReportShow;JSESSIONID=";
        public static final String saveReportFile = "report/report/saveReportFile;JSESSIONID=";

    }
    /*通讯录*/
    public static class maillist{
        public static final String getMailListMyGroupList="maillist/groups/getMailListMyGroupList;JSESSIONID=";
        public static final String getMailListColleagueInfoMap="maillist/colleague/getMailListColleagueInfoMap;JSESSIONID=";
        /**
         * Despite its mail-list name, this points into the easemob/ module at getIMUserContacts,
         * beside the chat paths in chart.
         */
        public static final String getMailListContactsList="easemob/getIMUserContacts;JSESSIONID=";
        public static final String getUserInfoSearchList="userInfo/search/getUserInfoSearchList;JSESSIONID=";
//      添加成员
        public static final String getMailListOfficeList="maillist/invite/getMailListOfficeList;JSESSIONID=";
        public static final String getMailListRoleList="maillist/invite/getMailListRoleList;JSESSIONID=";
        public static final String getMailListMembersList="maillist/invite/getMailListMembersList;JSESSIONID=";
        public static final String addMember="maillist/invite/addMember;JSESSIONID=";
        public static final String getMailListAllGroupList="maillist/groups/getMailListAllGroupList;JSESSIONID=";
//      聊天群组
        public static final String getChatGroups="easemob/getChatGroups;JSESSIONID=";
    }
    /*工作台*/
    public  static  class  work{
        /**
         * Mixes two server modules: work/ for sign-in and calendars, and app/show for the
         * workbench app layout.
         */
        public static final String getSignInHistory="work/workOutSignIn/getSignInHistory;JSESSIONID=";
        public static final String saveSignIn="work/workOutSignIn/saveSignIn;JSESSIONID=";
        public static final String getMyCalendarList="work/calendar/getMyCalendarList;JSESSIONID=";
        public static final String getCalendarByDate="work/calendar/getCalendarByDate;JSESSIONID=";
        public static final String deleteCalendar="work/calendar/deleteCalendar;JSESSIONID=";
        public static final String getAppShow="app/show/getAppShow;JSESSIONID=";
        public static final String updateAppShow="app/show/updateAppShow;JSESSIONID=";
        /**
         * work/manageCalendar/ is a separate module from work/calendar/. Reads by month and by
         * date come from here, while saving and deleting a calendar entry go through
         * work/calendar/.
         */
        public static final String getManageCalendarByMonth="work/manageCalendar/getManageCalendarByMonth;JSESSIONID=";
        public static final String getManageCalendarByDate="work/manageCalendar/getManageCalendarByDate;JSESSIONID=";
        public static final String saveCalendar="work/calendar/saveCalendar;JSESSIONID=";
    }
    /*用户信息*/
    public static class  userInfo{
        /**
         * Paths in this group spread over five sub-modules under userInfo/: myinfo,
         * currentcompany, managecompany, searchcompany and setup.
         */
        public static final String getUserInfoMyInfoMap="userInfo/myinfo/getUserInfoMyInfoMap;JSESSIONID=";
        public static final String saveUserEmail="userInfo/myinfo/saveUserEmail;JSESSIONID=";
        public static final String saveUserName="userInfo/myinfo/saveUserName;JSESSIONID=";
        public static final String getUserInfoCompanyList="userInfo/currentcompany/getUserInfoCompanyList;JSESSIONID=";
        public static final String getUserInfoCurrentCompany="userInfo/currentcompany/getUserInfoCurrentCompany;JSESSIONID=";
        public static final String getUserInfoManageCompanyList="userInfo/managecompany/getUserInfoManageCompanyList;JSESSIONID=";
        public static final String getUserInfoCompanyInfoMap="userInfo/managecompany/getUserInfoCompanyInfoMap;JSESSIONID=";
        public static final String delOffice="userInfo/managecompany/delOffice;JSESSIONID=";
        public static final String aginJoinCompany="userInfo/managecompany/aginJoinCompany;JSESSIONID=";
        /**
         * Shares its name with sp.remindApprover but targets userInfo/managecompany/ instead of
         * task/, so callers must qualify it by its nested class.
         */
        public static final String remindApprover="userInfo/managecompany/remindApprover;JSESSIONID=";
        public static final String saveJoinCompany="userInfo/searchcompany/saveJoinCompany;JSESSIONID=";
        public static final String getMyOfficeList="userInfo/searchcompany/getMyOfficeList;JSESSIONID=";
        public static final String getJoinCompanyInfo="userInfo/searchcompany/getJoinCompanyInfo;JSESSIONID=";
        /**
         * The constant name differs from the action it targets, getUserInfoSearchCompanyList.
         */
        public static final String searchcompany="userInfo/searchcompany/getUserInfoSearchCompanyList;JSESSIONID=";
        public static final String saveUserSex="userInfo/myinfo/saveUserSex;JSESSIONID=";
        public static final String saveUserSign="userInfo/myinfo/saveUserSign;JSESSIONID=";
        public static final String saveUserPhoto="userInfo/myinfo/saveUserPhoto;JSESSIONID=";
        public static final String modifyPwd="userInfo/setup/modifyPwd;JSESSIONID=";
        public static final String updateMobile="userInfo/setup/updateMobile;JSESSIONID=";
        public static final String validatePassword="userInfo/setup/validatePassword;JSESSIONID=";
        public static final String saveSuggestion="userInfo/setup/saveSuggestion;JSESSIONID=";
        /**
         * Same action as modifyPwd but without the session suffix, so it forms a complete path
         * with no id appended.
         */
        public static final String modifyPwd_forget="userInfo/setup/modifyPwd";
    }
    /*最新版本*/
    public static class version{
       public static final String getAppversion="app/version/getAppversion;JSESSIONID=";
    }
    /*推送*/
    public static class jpush{
        /**
         * Grouped under jpush, yet it points into app/version/, next to version.getAppversion.
         */
        public static final String getAppversionById="app/version/getAppversionById;JSESSIONID=";
        public static final String pushCompanyInfoList="pushInfo/pushCompanyInfoList;JSESSIONID=";
        public static final String pushInfoList="pushInfo/pushInfoList;JSESSIONID=";
    }
    /*审批*/
    public static class sp{
        /**
         * Inbox lists and flow actions such as showing, auditing, ending, deleting, reminding and
         * restarting all live under the shared task/ module.
         */
        public static final String  todoList="task/todoList;JSESSIONID=";
        public static final String  getMyStartedList="task/getMyStartedList;JSESSIONID=";
        public static final String  workShow="task/workShow;JSESSIONID=";
        public static final String  aduitShow="task/aduitShow;JSESSIONID=";
        public static final String  historic="task/historic;JSESSIONID=";
        public static final String  saveAudit="task/saveAudit;JSESSIONID=";
        /**
         * Detail reads per form type: each type has its own module whose name appears twice in the
         * path, as in leave/leave/.
         */
        public static final String  getLeaveById="leave/leave/getLeaveById;JSESSIONID=";
        public static final String  getGoOutById="goout/goout/getGoOutById;JSESSIONID=";
        public static final String  getUseSealById="useseal/useseal/getUseSealById;JSESSIONID=";
        public static final String  getOverTimeById="overtime/overtime/getOverTimeById;JSESSIONID=";
        public static final String  getEvectionById="oaevection/oaevection/getEvectionById;JSESSIONID=";
        public static final String  endProcessInstance="task/endProcessInstance;JSESSIONID=";
        public static final String  deleteTask="task/deleteTask;JSESSIONID=";
        public static final String  remindApprover="task/remindApprover;JSESSIONID=";
        public static final String  aginProcessInstance="task/aginProcessInstance;JSESSIONID=";
        /**
         * Submit paths: the constant names differ from their actions. For example, applyForLeave
         * targets saveLeave and goout targets saveGoOut.
         */
        public static final String  applyForLeave="leave/leave/saveLeave;JSESSIONID=";
        public static final String  goout="goout/goout/saveGoOut;JSESSIONID=";
        public static final String  oaevection="oaevection/oaevection/saveOaEvection;JSESSIONID=";
        public static final String  overtime="overtime/overtime/saveOverTime;JSESSIONID=";
        public static final String  useseal="useseal/useseal/saveUseSeal;JSESSIONID=";
        public static final String  getCopyMeList="task/getCopyMeList;JSESSIONID=";
        /**
         * All five attachment paths call the same saveFile action and differ only in the module
         * prefix. The constant chosen must match the form's type, or the file goes to another
         * module.
         */
        public static final String  saveLeaveFile="leave/leave/saveFile;JSESSIONID=";
        public static final String  savegooutFile="goout/goout/saveFile;JSESSIONID=";
        public static final String  saveovertimeFile="overtime/overtime/saveFile;JSESSIONID=";
        public static final String  saveoaevectionFile="oaevection/oaevection/saveFile;JSESSIONID=";
        public static final String  saveusesealFile="useseal/useseal/saveFile;JSESSIONID=";
        /**
         * Kept with the approval paths, but it targets work/manageCalendar/, next to
         * work.getManageCalendarByDate.
         */
        public static final String  getUsersByDate="work/manageCalendar/getUsersByDate;JSESSIONID=";

    }
    /*待办*/
    public static class backlog{
        /**
         * Business to-do items use their own business/ module, separate from the task/ approval
         * flow in sp.
         */
        public static final String  businessTodoList="business/businessTodoList;JSESSIONID=";
        public static final String  businessHistoric="business/businessHistoric;JSESSIONID=";
        public static final String  dictShow="business/dictShow;JSESSIONID=";
        public static final String  readBusiness="business/readBusiness;JSESSIONID=";
        public static final String  findBusiness="business/findBusiness;JSESSIONID=";
        /**
         * Same name as sp.saveAudit but a different module, business/ rather than task/, so the
         * two are not interchangeable.
         */
        public static final String  saveAudit="business/saveAudit;JSESSIONID=";
        public static final String  findTreeInfo="business/findTreeInfo;JSESSIONID=";

    }
     /*聊天*/
    public  static   class chart{
    /**
     * Every chat path here sits under easemob/, the module that maillist.getChatGroups and
     * maillist.getMailListContactsList also use.
     */
    public static final  String  getGroupsInfo="easemob/getGroupsInfo;JSESSIONID=";//获取登录人所在的群组基本信息
    public static final  String  getGroupsInfoByUserId="easemob/getGroupsInfoByUserId;JSESSIONID=";
    public static final  String  getIMUserAllChatGroups="easemob/getIMUserAllChatGroups;JSESSIONID=";
    public static final  String  changeGroupInfo="easemob/changeGroupInfo;JSESSIONID=";
    public static final  String  getUsersFromGroup ="easemob/getUsersFromGroup;JSESSIONID=";//获取群组成员信息
    /**
     * Differs by one letter from removeBatchUserFromChatGroup further down, and each name targets
     * its own action.
     */
    public static final  String  removeBatchUsersFromChatGroup="easemob/removeBatchUsersFromChatGroup;JSESSIONID=";
    /**
     * The name reverses the action's word order; the server action is getIMUserPhotoNickname.
     */
    public static final  String  getUserNicknameAndPhoto="easemob/getIMUserPhotoNickname;JSESSIONID=";
    public static final  String  deleteChatGroup="easemob/deleteChatGroup;JSESSIONID=";
    public static final  String  outGroup="easemob/outGroup;JSESSIONID=";
    /**
     * A separate action from createGroup further down; this one adds members as part of the same
     * request path.
     */
    public static final  String  createGroupAndjoinMember="easemob/createGroupAndjoinMember;JSESSIONID=";
    public static final  String  friendApplyList="easemob/friendApplyList;JSESSIONID=";
    public static final  String  solveApply="easemob/solveApply;JSESSIONID=";// 处理申请
    /**
     * Holds exactly the same path as solveApply, so the two constants reach one endpoint.
     */
    public static final  String  solveAllApply="easemob/solveApply;JSESSIONID=";
    public static final  String  applyDetail="easemob/applyDetail;JSESSIONID=";
    public static final  String  getFriend="easemob/getFriend;JSESSIONID=";//获取群友
    public static final  String  addFriend="easemob/addFriend;JSESSIONID=";
    public static final  String  AgreedFriend="easemob/AgreedFriend;JSESSIONID=";
    public static final  String  friendSearch="easemob/friendSearch;JSESSIONID=";
    public static final  String  searchUser="easemob/searchUser;JSESSIONID=";
    /**
     * Pairs with mytFriendTip below, which targets its own tip action.
     */
    public static final  String  contactFriendTip="easemob/contactFriendTip;JSESSIONID=";// 提醒有新消息
    public static final  String  mytFriendTip="easemob/mytFriendTip;JSESSIONID=";
    public static final  String  addUsers="easemob/addUsers;JSESSIONID=";
    /**
     * Singular "User" here against plural "Users" in removeBatchUsersFromChatGroup; picking the
     * wrong constant calls the other action.
     */
    public static final  String  removeBatchUserFromChatGroup ="easemob/removeBatchUserFromChatGroup;JSESSIONID=";
    public static final  String  getGroups="easemob/getGroups;JSESSIONID=";//获取用户所在群组
    public static final  String  createGroup="easemob/createGroup;JSESSIONID=";//创建群组
    }
}
