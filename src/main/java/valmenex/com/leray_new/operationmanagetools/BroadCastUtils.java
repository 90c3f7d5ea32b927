/*
 * Holds the app's broadcast action strings and extra keys with paired helpers: each add method
 * puts one or more actions on a caller's IntentFilter, and the send methods set an action in most
 * cases, add extras and hand the intent to sendInApp, which limits delivery to this app's package.
 * A screen builds a filter with add methods, registers its receiver through regist and releases it
 * through unRegist with the same receiver. A receiver only sees a send whose action string matches
 * one in its filter exactly, so these constants are the contract between both sides.
 */
package valmenex.com.leray_new.operationmanagetools;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import valmenex.com.leray.view.BaseActivity;

import org.litepal.LitePal;

public class BroadCastUtils {
	/**
	 * Interface fields are implicitly public static final, which makes these compile-time
	 * constants; that is what lets sendAttentRefresh use them as switch case labels.
	 */
	public interface BroadCast{
	   String LOGIN = "LOGIN";
		// HX登录
		String HX_LOGIN = "HX_LOGIN";
	   String LOGOUT = "LOGOUT"; /*圈子相关广播*/
	   String BROADCODE_GETATTENT = "getAttentHomeTeamList";
	   String BROADCODE_COLLECT = "operCollect";
	   String ATTENT_HOMETEAM = "ATTENT_HOMETEAM";
	   String REFRESH_HEADER = "REFRESH_HEADER";
	   String ATTENTION_CIRCLE_ADD = "ATTENTION_CIRCLE_ADD";
	   String ATTENTION_CIRCLE_DEL = "ATTENTION_CIRCLE_DEL";
	   String KEY_isCancel = "KEY_isCancel";
	   String KEY_MyCollectBean = "MyCollectBean";
	   /**
	    * This holds the same string as ATTENTION_CIRCLE_DEL, so a filter built with
	    * addRemoveLoginActivity or addAttentAction receives the broadcasts of both
	    * sendRemoveLoginActivity and sendAttentRefresh with the delete action.
	    */
	   String REMOVE_LOGIN ="ATTENTION_CIRCLE_DEL";
	   String DEL_POST = "DEL_POST";
	   String REFRESH_INFORM ="REFRESH_INFORM";
	  String INDEX_PAGE_REFRESH = "INDEX_PAGE_REFRESH";
	  String CUSTOM_REFRESH = "CUSTOM_REFRESH";
	  String SHOW_YUYUENOTIFACATION = "SHOW_YUYUENOTIFACATION";/*直播相关*/
	  /**
	   * Same value as MatchLiveKeys.CONTENTID, so either constant reads the same extra.
	   */
	  String KEY_contentId = "contentId";
	  String KEY_competetionId = "competetionId";
	  String LIVEDETAIL_LIVETXT = "LIVEDETAIL_LIVETXT";
	  String LIVEDETAIL_BASKETSTAT = "LIVEDETAIL_BASKETSTAT";

	   String UPDATEMATCH = "UPDATEMATCH";

	   String KEY_ATTENTIONREMOVE = "KEY_ATTENTIONREMOVE";
	 /* 正在加载app*/
	   String LOAD_APP = "LOAD_APP";
	   String KEY_TOTAL = "KEY_TOTAL";
	   String KEY_CURRENT = "KEY_CURRENT";
	   String KEY_STATUS = "KEY_STATUS";
	   String KEY_ALLCIRCLE_MODEL = "KEY_ALLCIRCLE_MODEL";//全部圈子对象传递

	  //选择主场
		String selectHomeTeam = "selectHomeTeam";
	   String BIND_PHONE = "BIND_PHONE";

		//取消预约
		String WxYuYue_Remove = "WxYuYue_Remove";
		String WxYuYue_ADD = "WxYuYue_ADD";
	   //预约
	   String ATTENTION_ADD = "ATTENTION_ADD";
	   String ATTENTION_REMOVE = "ATTENTION_REMOVE";

		String ChatRoom = "ChatRoom";
		//关注主场
		String attentTeam = "attentTeam";

		//订单刷新
		String orderRefresh = "orderRefresh";

		//历史记搜索刷新
		String searchRefresh = "searchRefresh";


	String Match_Goal    = "Match_Goal";   //直播间 进球 Action
	String Match_Stat    = "Match_Stat";   //直播间 数据统计 Action
	String JG_TALK_LIVE_ROOM_ACTION = "com.leyu.JG_TALK_LIVE_ROOM_ACTION";   //在直播间 发言  Action
	String KEY_JG_TALK_LIVE_ROOM_ACTION = "com.leyu.KEY_JG_TALK_LIVE_ROOM_ACTION";
	String SUB = "Sub";
	String MATCHLIVE_ATTENTION = "valmenex.com.leray.matchlive.MATCHLIVEATTENTION";
	String MATCHLIVE_ATTENTION_FROMLIST = "valmenex.com.leray.matchlive.MATCHLIVE_ATTENTION_FROMLIST";
	String HX_REFRESH = "HX_REFRESH";

   }

	/**
	 * Extra keys only, never actions; none of the helpers in this class puts them on an intent, so
	 * callers add them to the intents they pass in.
	 */
	public interface MatchLiveKeys{
		String ACTIONTYPE = "ACTIONTYPE";
		String CONTENTID = "contentId";
		String LIVETYPE = "LIVETYPE";
		String MENUTYPE = "MENUTYPE";
		String TABID = "TABID";
	}

	       public static void addMatchGoal(IntentFilter  intentFilter){
			   intentFilter.addAction(BroadCast.Match_Goal);
		   }

	          public static void addMatchStat(IntentFilter  intentFilter){
			     intentFilter.addAction(BroadCast.Match_Stat);
		      }

	          /**
	           * One filter gets both MATCHLIVE_ATTENTION from sendMatchAction and UPDATEMATCH from
	           * sendYuyueUpdateMatch, so its receiver must tell them apart with getAction().
	           */
	          public static void addMatchAction(IntentFilter  intentFilter){
			     intentFilter.addAction(BroadCast.MATCHLIVE_ATTENTION);
				  intentFilter.addAction(BroadCast.UPDATEMATCH);
		      }


	         public static void sendMatchAction(Context context,Intent intent){
	          // setAction replaces any action the caller already set but keeps the caller's
	          // extras; every helper that takes an Intent and sets an action works this way.
	          intent.setAction(BroadCast.MATCHLIVE_ATTENTION);
			  sendInApp(context, intent);
		   }

	           public static void sendChatRoom(Intent intent,Context context){
		         intent.setAction(BroadCast.ChatRoom);
		         sendInApp(context, intent);
		     }
	         public static void addChatRoom(IntentFilter intentFilter){
	                intentFilter.addAction(BroadCast.ChatRoom);
	           }

	         public static void sendMatchStat(Activity context,Intent intent){
		            // sendLiveStatPush sets this same Match_Stat action, so a receiver from
		            // addMatchStat cannot tell the two senders apart by action.
		            intent.setAction(BroadCast.Match_Stat);
		            sendInApp(context, intent);
		     }

	      public static void sendMatchGoal(Activity context,Intent intent){
		           // Sends the Match_Goal action, received by filters added through addMatchGoal.
		           intent.setAction(BroadCast.Match_Goal);
		           sendInApp(context, intent);
	   	}

	       public static void  sendXiuGaiSearch(Context context){
			   // The intent carries no extras, so receivers can only react to the event itself.
			   Intent intent = new Intent();
			   intent.setAction(BroadCast.searchRefresh);
			   sendInApp(context, intent);
		   }

		public static void  addXiuGaiSearch(IntentFilter intentFilter){
			   intentFilter.addAction(BroadCast.searchRefresh);
		   }

	           //订单刷新
	       public static void sendOrderRefresh(Context context){
		         Intent intent = new Intent();
			     // Sends orderRefresh, the action addOrderRefresh listens on.
			     intent.setAction(BroadCast.orderRefresh);
			     sendInApp(context, intent);
		}
	   
	      public static void addOrderRefresh(IntentFilter intentFilter){
		         intentFilter.addAction(BroadCast.orderRefresh);
	       }

	  //修改广播
	public static void sendAttentTeamAction(Context context,Intent intent){
		intent.setAction(BroadCast.attentTeam);
		sendInApp(context, intent);
	}

	public static void addAttentTeamAction(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.attentTeam);
	}

	  //修改广播
		public static void sendSetHomeTeamAction(Context context,Intent intent){
			 intent.setAction(BroadCast.selectHomeTeam);
			 sendInApp(context, intent);
		}

	 public static void addSetHomeTeamAction(IntentFilter intentFilter){
		   intentFilter.addAction(BroadCast.selectHomeTeam);
	    }

		//添加预约到微信公众号
		public static void sendAddWxYuYue(Context context,Intent intent){
			// No action is set here, so the caller must already have put WxYuYue_ADD on the intent
			// for filters from addAddWxYuYue to match; sendInApp only adds the package.
			sendInApp(context, intent);
		}
		//添加预约到微信公众号
		public static void addAddWxYuYue(IntentFilter intentFilter){
			intentFilter.addAction(BroadCast.WxYuYue_ADD);
		}


		//移除预约到微信公众号
		public static void sendRemoveWxYuyue(Context context,Intent intent){
			// As with sendAddWxYuYue, the caller must set WxYuYue_Remove on the intent, or filters
			// from addRemoveWxYuyue will not match.
			sendInApp(context, intent);
		}
		//移除预约到微信公众号
		public static void addRemoveWxYuyue(IntentFilter intentFilter){
			intentFilter.addAction(BroadCast.WxYuYue_Remove);
		}

		//直播间发言
		public static void addJPushLiveMsg(IntentFilter intentFilter){
			intentFilter.addAction(BroadCast.JG_TALK_LIVE_ROOM_ACTION);
		}
	public static void addBindPhone(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.BIND_PHONE);
	}

	public static void sendBindPhone(BaseActivity context){
		Intent intent = new Intent();
		intent.setAction(BroadCast.BIND_PHONE);
		sendInApp(context, intent);
	}


	public static void addRemoveLoginActivity(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.REMOVE_LOGIN);
	}

	public static void sendRemoveLoginActivity(BaseActivity context){
		// Because REMOVE_LOGIN equals ATTENTION_CIRCLE_DEL, receivers registered through
		// addAttentAction also get this intent, which has no ATTENTION_CIRCLE extra.
		Intent intent = new Intent();
		intent.setAction(BroadCast.REMOVE_LOGIN);
		sendInApp(context, intent);
	}


	public static void addLoginAction(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.LOGIN);
	}
	public static void addLogoutAction(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.LOGOUT);
	}
	
	public static void addRefreshHeaderAction(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.REFRESH_HEADER);
	}

	public static void addAttentAction(IntentFilter intentFilter){
		// Pairs with sendAttentRefresh; receivers read the circle bean from the ATTENTION_CIRCLE
		// extra and check getAction() to tell add from delete.
		intentFilter.addAction(BroadCast.ATTENTION_CIRCLE_ADD);
		intentFilter.addAction(BroadCast.ATTENTION_CIRCLE_DEL);
	}

	public static void addSubScription(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.SUB);
	}
	public static void sendSubScription(Context context,Intent intent){
		intent.setAction(BroadCast.SUB);
		sendInApp(context, intent);
	}

   /*注册广播*/
	public static void regist(Activity context,BroadcastReceiver broadcastReceiver,IntentFilter intentFilter){
		// Any exception during registration is swallowed, so a failed registration leaves the
		// receiver silently unregistered and the caller gets no signal.
		try{
		// 仅接收本应用的广播；API 33 以下没有该参数
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(broadcastReceiver, intentFilter);
		}
		}catch (Exception e){
		}
	}

	public static void unRegist(Activity context,BroadcastReceiver broadcastReceiver){
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; swallowing it lets unRegist run twice or after a failed regist without
		// crashing.
		try{
		context.unregisterReceiver(broadcastReceiver);
		}catch (Exception e){
		}
	}
	/*发送登录相关广播*/

	public static void sendUpdateHeaderAction(Activity context){
		Intent intent = new Intent();
		intent.setAction(BroadCast.REFRESH_HEADER);
		sendInApp(context, intent);
	}

	public static void sendLogoutAction(Activity context){
		Intent intent = new Intent();
		intent.setAction(BroadCast.LOGOUT);
		sendInApp(context, intent);
	}
	public static void sendLoginAction(Activity context){
		Intent intent = new Intent();
		intent.setAction(BroadCast.LOGIN);
		sendInApp(context, intent);
	}
	/*发送关注相关广播*/
	public static void sendAttentRefresh(Context context,String action,AllCircleDetailListBean allCircleDetailListBean){
		// A null bean sends nothing: no database change and no broadcast.
		if(allCircleDetailListBean == null){
			return;
		}
			Intent intent = new Intent();
			intent.setAction(action);
			intent.putExtra("ATTENTION_CIRCLE",allCircleDetailListBean);
		// Switching on a String throws NullPointerException when action is null, so action must be
		// non-null. ADD saves the bean through LitePal, DEL removes matching rows, and any other
		// action only broadcasts; a failed save is printed and the broadcast below still goes out.
		switch (action) {
			case BroadCast.ATTENTION_CIRCLE_ADD:
				try{
					allCircleDetailListBean.save();
				}catch (Exception e){
					e.printStackTrace();
				}
				break;
			case BroadCast.ATTENTION_CIRCLE_DEL:
				try{
					// Rows are matched on their circleId column against the circle id; a failed delete
					// is logged and the broadcast still goes out.
					LitePal.deleteAll(AllCircleDetailListBean.class, "circleId=?", allCircleDetailListBean.getCircleId());
				}catch (Exception e){
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
		// Sent after the database step has run, so a receiver that queries LitePal on ADD or DEL
		// sees the saved or removed rows unless that step failed.
		sendInApp(context, intent);
	}
	/*收藏操作的广播*/
	
	public static void addCollectActionAdu(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.BROADCODE_COLLECT);
    }

    public static void sendMyCollect(Activity activity, IndexDetailPageBean.DataBean model, final boolean isCancel) {
    }
	/*消息广播*/
	/*新消息*/
		public static void sendHxNewsRefresh(Context context,int size){
			Intent intent = new Intent();
             // The key is a literal used only here; receivers must use the same string and
             // getIntExtra, since size is stored as an int.
             intent.putExtra("messages.size",size);
			intent.setAction(BroadCast.HX_REFRESH);
			sendInApp(context, intent);
		}

		public static void addHxRefresh(IntentFilter intentFilter){
			intentFilter.addAction(BroadCast.HX_REFRESH);
		}


	public static void addRemoveYuyue(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.ATTENTION_REMOVE);
	}
	public static void addAddYuYue(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.ATTENTION_ADD);
	}

	public static void sendRemoveAttention(Context context, String  msg){
		// This and sendAddMatchYuyue differ only in action; both put msg under
		// KEY_ATTENTIONREMOVE, the key sendYuyueUpdateMatch also uses for its id under
		// UPDATEMATCH.
		Intent intent = new Intent(BroadCast.ATTENTION_REMOVE);
		intent.putExtra(BroadCast.KEY_ATTENTIONREMOVE,msg);
		sendInApp(context, intent);
	}

	public static void sendAddMatchYuyue(Context context, String  msg){
		Intent intent = new Intent(BroadCast.ATTENTION_ADD);
		intent.putExtra(BroadCast.KEY_ATTENTIONREMOVE,msg);
		sendInApp(context, intent);
	}



	public static void addMatchBasketStat(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.LIVEDETAIL_BASKETSTAT);
	}
	public static void sendBasketStat(Activity context,Intent intent){
		intent.setAction(BroadCast.LIVEDETAIL_BASKETSTAT);
		sendInApp(context, intent);
	}

	public static void addMatchTxt(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.LIVEDETAIL_LIVETXT);
	}
	public static void sendMatchTxt(Context context,Intent intent){
		intent.setAction(BroadCast.LIVEDETAIL_LIVETXT);
		sendInApp(context, intent);
	}

	/*选择刷新*/
	public static void sendYuyueUpdateMatch(Context context,String id){
		// Receivers built with addMatchAction get this UPDATEMATCH intent and read the id from
		// KEY_ATTENTIONREMOVE.
		Intent intent = new Intent();
		intent.setAction(BroadCast.UPDATEMATCH);
		intent.putExtra(BroadCast.KEY_ATTENTIONREMOVE,id);
		sendInApp(context, intent);
	}

	/* 正在加载app*/
	public static void addLoadAppTotal(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.LOAD_APP);
	}

	public static void sendLoadAppTotal(Context context,long total,long current,int status){
		// total and current are stored as long and status as int, so receivers must read them with
		// getLongExtra and getIntExtra; a getIntExtra on a long key returns the default. For
		// example, total 2048 and current 512 read back as 512 of 2048, a quarter done.
		Intent intent = new Intent();
		intent.setAction(BroadCast.LOAD_APP);
		intent.putExtra(BroadCast.KEY_TOTAL,total);
		intent.putExtra(BroadCast.KEY_CURRENT,current);
		intent.putExtra(BroadCast.KEY_STATUS,status);
		sendInApp(context, intent);
	}

	public static void addYuyueNotification(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.SHOW_YUYUENOTIFACATION);
	}

	 public static void sendNotification(Context context, Intent intent){
		 intent.setAction(BroadCast.SHOW_YUYUENOTIFACATION);
		// Overwrites the caller's action with SHOW_YUYUENOTIFACATION, the only action
		// addYuyueNotification registers.
		sendInApp(context, intent);
	}

	/*构造自定义刷新广播*/
	public static void addCustomRefresh(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.CUSTOM_REFRESH);
	}

	public static void sendCustomRefresh(Context context, Intent intent){
		// No action is set, so the caller must put CUSTOM_REFRESH on the intent for filters from
		// addCustomRefresh to match.
		sendInApp(context, intent);
	}
	//首页 关注 点击
	public static void sendIndexTabRefresh(Context context){
		// The action goes in through the Intent constructor, and no extras are added.
		sendInApp(context, new Intent(BroadCast.INDEX_PAGE_REFRESH));
	}
	public static void addIndexPageRefresh(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.INDEX_PAGE_REFRESH);
	}



	public static void sendInformRefresh(BaseActivity context){
		Intent intent = new Intent();
		intent.setAction(BroadCast.REFRESH_INFORM);
		sendInApp(context, intent);
	}
	public static void addInformRefresh(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.REFRESH_INFORM);
	}
	public static void addDelPulish(IntentFilter intentFilter){
		intentFilter.addAction(BroadCast.DEL_POST);
	}

		public static void sendDelPost(Activity context,Intent intent){
			// Receivers from addDelPulish match on DEL_POST; any extras naming the post come from
			// the caller's intent.
			intent.setAction(BroadCast.DEL_POST);
			sendInApp(context, intent);
		}
	public static void sendLiveStatPush(Activity context,Intent intent){
		intent.setAction(BroadCast.Match_Stat);
		sendInApp(context, intent);
	}
	public static void sendRefreshAllCircle(Context activity) {
		Intent intent = new Intent();
		// KEY_ALLCIRCLE_MODEL is used here as the action itself, and addRefreshAllCircle registers
		// that same string.
		intent.setAction(BroadCast.KEY_ALLCIRCLE_MODEL);
		sendInApp(activity, intent);
	}

	private static void sendInApp(Context context, Intent intent) {
		// setPackage limits delivery to receivers in this app's package, in line with the
		// not-exported registration in regist on API 33 and up. It changes the caller's intent, so
		// a reused Intent keeps the package.
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	public static void addRefreshAllCircle(IntentFilter intentFilter){
		// Pairs with sendRefreshAllCircle; the intent carries no extras.
		intentFilter.addAction(BroadCast.KEY_ALLCIRCLE_MODEL);
	}
}
