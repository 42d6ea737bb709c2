/*
 * Reassembles frames from BLE notify chunks and decodes the two configuration replies. A frame is
 * a header byte, a command byte, a payload length byte, the payload, then one check byte, so it is
 * length plus four bytes long. parse keeps a partial frame in static state across calls,
 * startParse checks completeness and the check byte, and produceResult decodes by command and
 * posts the result. The last decoded configs stay in static fields for the getters.
 */
package me.mvp.demo.yoyo;

import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;

import me.mvp.demo.app.eventbus.ConfiInfoEvent;
import me.mvp.demo.app.utils.EventBusUtils;
import me.mvp.demo.app.utils.MySpUtils;
import me.mvp.demo.app.utils.NumberUtils;
import me.mvp.demo.db.DBHelper;
import me.mvp.demo.yoyo.protocol.BaseProtocol;
import me.mvp.demo.yoyo.protocol.ProtocolMannager;
import me.mvp.demo.yoyo.protocol.ProtocolTools;
import me.mvp.demo.yoyo.protocol.cmd.Config2Cmd;
import me.mvp.demo.yoyo.protocol.cmd.ConfigCmd;

public class YoyoDataParseTools
{
    private static final String TAG = "YoyoDataParse";
    /**
     * Bytes of a frame that has started but not fully arrived; null when no partial frame is held.
     */
    private static byte[] curNotHandleData;
    /**
     * True from a frame's first chunk until startParse consumes the complete frame.
     */
    private static boolean isParsing = false;
    private static ConfigCmd configCmd;
    private static Config2Cmd configCmd2;

    /**
     * Synchronized because all state is static and shared. Example: a 20-byte chunk starting with
     * the header and length 23 is buffered; a following 7-byte chunk is appended, making 27 bytes,
     * and the frame is checked.
     */
    public static synchronized void  parse(byte[] data)
    {
       if(!isParsing&&data.length<4)
       {
           Log.e(TAG,"data is short");
           return;
       }

       // A new header chunk while a frame is pending drops the partial frame, so a lost tail does
       // not hold up the next frame.
       if(isParsing&&isNewProtocol(data))
       {
           Log.e(TAG,"reset status");
           isParsing = false;
           curNotHandleData = null;
       }

        // A pending frame gets this chunk appended and is tried again; it stays buffered if still
        // short.
        if(curNotHandleData!=null)
        {
            curNotHandleData = NumberUtils.combineBytes(curNotHandleData,data);
            startParse(curNotHandleData);
        }

       if(!isParsing&&isNewProtocol(data))
       {
           Log.e(TAG,"start parse data");
           isParsing = true;
           startParse(data);
       }

    }

    /**
     * Requires more than four bytes, that is at least one byte beyond the fixed four, plus the
     * header byte first.
     */
    private static boolean isNewProtocol(byte[] tempData)
    {
        return tempData.length>4&&tempData[0] == BaseProtocol.HEADER;
    }

    private static void startParse(byte[] tempData)
    {

            // Masked with 0xFF so lengths above 127 read as positive: byte 0xC8 gives 200, not
            // -56.
            int length = tempData[2] & 0xFF;

            if(tempData.length <length+4)//表中所有长度均不包含固定的开始两个指令、长度字段，校验码 共四个字节。
            {
                Log.e(TAG,"数据长度不够，暂时寄存");
                curNotHandleData = tempData;
            }else{
                Log.e(TAG,"进入校验阶段");

                curNotHandleData = null;
                // The check byte follows the payload: with length 23 the payload is indexes 3 to
                // 25 and the check byte is index 26; any later bytes are ignored.
                byte checkCode = tempData[length+3];
                int command0 = tempData[1];
                // The check is computed over the buffer and must equal the received byte before
                // the payload is decoded.
                byte localCheckCode = ProtocolTools.calCheckCode(tempData);
                if(checkCode==localCheckCode)
                {
                    Log.e(TAG,"校验通过");
                    byte[] payload1 = new byte[length];
                    System.arraycopy(tempData,3,payload1,0,length);
                    produceResult(command0,payload1);
                    Log.e(TAG,"payload1:"+ConvertUtils.bytes2HexString(tempData));
                }
                else
                {
                    Log.e(TAG,"校验失败 "+"chekCode:"+checkCode+";"+"localCheckCode:"+localCheckCode);
                }
                isParsing = false;
            }

    }

    /**
     * Other commands are ignored. Two-byte fields go to bytesToShort with the higher index first,
     * e.g. bytes 4 and 5 as {data[5],data[4]}. Off and closed flags are true when their byte is
     * 0x00.
     */
    private static void produceResult(int command0,byte[] data)
    {

        Log.e(TAG,"payload2:"+ConvertUtils.bytes2HexString(data));
        switch (command0){
            case ProtocolMannager.CMD_CONFIG:
                Log.e(TAG,"解析配置信息1");
                // Decoding reads indexes 0 to 22, so shorter payloads are rejected first; extra
                // bytes are ignored.
                if(data.length < 23)
                {
                    Log.e(TAG,"data is short");
                    break;
                }
                String devId = MySpUtils.getCurMacAddress();
                configCmd = new ConfigCmd();
                configCmd.setDeviceId(devId);
                configCmd.setDeviceType(DBHelper.getCurDeviceType(devId));
                configCmd.setOff(data[0]==(byte)0x00);
                configCmd.setmWindPower(data[1]);
                configCmd.setmWuNum(data[2]);
                configCmd.setCloseGrp1(data[3]==(byte)0x00);
                configCmd.set_1GrpOpenTime(NumberUtils.bytesToShort(new byte[]{data[5],data[4]}) );
                configCmd.set_1GrpCloseTime(NumberUtils.bytesToShort(new byte[]{data[7],data[6]}) );
                configCmd.set_1GrpOpenRecycerDuration(NumberUtils.bytesToShort(new byte[]{data[9],data[8]}));
                configCmd.set_1GrpCloseRecycerDuration(NumberUtils.bytesToShort(new byte[]{data[11],data[10]}));
                configCmd.setCloseGrp2(data[12]==(byte)0x00);
                configCmd.set_2GrpOpenTime(NumberUtils.bytesToShort(new byte[]{data[14],data[13]}) );
                configCmd.set_2GrpCloseTime(NumberUtils.bytesToShort(new byte[]{data[16],data[15]}) );
                configCmd.set_2GrpOpenRecycerDuration(NumberUtils.bytesToShort(new byte[]{data[18],data[17]}));
                configCmd.set_2GrpCloseRecycerDuration(NumberUtils.bytesToShort(new byte[]{data[20],data[19]}));

                configCmd.setWarnNoResoure(data[21]==(byte)0x01);
                configCmd.setmWeek(data[22]);
                Log.e(TAG,"configCmd1:"+configCmd.toString());
                EventBusUtils.post(new ConfiInfoEvent(configCmd),"CONFIG_INFO");

                break;
            case ProtocolMannager.CMD_CONFIG2:
                Log.e(TAG,"解析配置信息2");
                // The second format has three groups with per-group values, reading indexes 0 to
                // 35.
                if(data.length < 36)
                {
                    Log.e(TAG,"data is short");
                    break;
                }
                configCmd2 = new Config2Cmd();
                configCmd2.setDeviceId(MySpUtils.getCurMacAddress());
                configCmd2.setOff(data[0]==(byte)0x00);
                configCmd2.setCloseGrp1(data[1]==(byte)0x00);
                configCmd2.set_1GrpOpenTime(NumberUtils.bytesToShort(new byte[]{data[3],data[2]}) );
                configCmd2.set_1GrpCloseTime(NumberUtils.bytesToShort(new byte[]{data[5],data[4]}) );
                configCmd2.set_1GrpOpenRecycerDuration(NumberUtils.bytesToShort(new byte[]{data[7],data[6]}));
                configCmd2.set_1GrpCloseRecycerDuration(NumberUtils.bytesToShort(new byte[]{data[9],data[8]}));
                configCmd2.set_1WindPower(data[10]);
                configCmd2.set_1WuNum(data[11]);
                configCmd2.setCloseGrp2(data[12]==(byte)0x00);
                configCmd2.set_2GrpOpenTime(NumberUtils.bytesToShort(new byte[]{data[14],data[13]}) );
                configCmd2.set_2GrpCloseTime(NumberUtils.bytesToShort(new byte[]{data[16],data[15]}) );
                configCmd2.set_2GrpOpenRecycerDuration(NumberUtils.bytesToShort(new byte[]{data[18],data[17]}));
                configCmd2.set_2GrpCloseRecycerDuration(NumberUtils.bytesToShort(new byte[]{data[20],data[19]}));
                configCmd2.set_2WindPower(data[21]);
                configCmd2.set_2WuNum(data[22]);
                configCmd2.setCloseGrp3(data[23]==(byte)0x00);
                configCmd2.set_3GrpOpenTime(NumberUtils.bytesToShort(new byte[]{data[25],data[24]}) );
                configCmd2.set_3GrpCloseTime(NumberUtils.bytesToShort(new byte[]{data[27],data[26]}) );
                configCmd2.set_3GrpOpenRecycerDuration(NumberUtils.bytesToShort(new byte[]{data[29],data[28]}));
                configCmd2.set_3GrpCloseRecycerDuration(NumberUtils.bytesToShort(new byte[]{data[31],data[30]}));
                configCmd2.set_3WindPower(data[32]);
                configCmd2.set_3WuNum(data[33]);
                configCmd2.setWarnNoResoure(data[34]==(byte)0x01);
                configCmd2.setmWeek(data[35]);
                Log.e(TAG,"configCmd2:"+configCmd2.toString());
                // Both formats post the same event class under the same tag; the wrapped object's
                // class tells them apart.
                EventBusUtils.post(new ConfiInfoEvent(configCmd2),"CONFIG_INFO");
                break;

        }
    }

    /**
     * Before any reply is decoded this returns a new default object, which is not stored.
     */
    public static ConfigCmd getConfigCmd()
    {
        return configCmd==null?new ConfigCmd():configCmd;
    }

    public static Config2Cmd getConfigCmd2()
    {
        return configCmd2==null?new Config2Cmd():configCmd2;
    }

    /**
     * Returns the stored config decoded for the currently stored MAC, preferring the first format
     * when both match, or null when neither matches, such as after switching devices before a
     * reply arrives.
     */
    public static Object  getConfigInfo()
    {
        String curDevId = MySpUtils.getCurMacAddress();
        if(configCmd!=null&& StringUtils.equalsIgnoreCase(configCmd.getDeviceId(),curDevId))
            return configCmd;
        else
        if(configCmd2!=null&&StringUtils.equalsIgnoreCase(configCmd2.getDeviceId(),curDevId))
            return configCmd2;
        else
        return null;
    }
    
}
