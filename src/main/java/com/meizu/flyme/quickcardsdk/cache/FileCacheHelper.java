/*
 * Persists serializable objects in the app's private files directory and reads them back, using
 * the hex MD5 of a cache name as the file name. saveObject and loadObject both hash the name
 * through md5, so the same name always maps to the same file. Both get the Context from the
 * QuickCardManager singleton, which must be set up before either is called. Failures are printed
 * or logged and turned into a false or null result instead of being thrown.
 */
package com.meizu.flyme.quickcardsdk.cache;

import android.content.Context;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.flyme.quickcardsdk.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileCacheHelper {

    /**
     * 保存对象到文件
     *
     * @param name 缓存名称，MD5后作为文件名
     * @param obj  对象
     */
    public static <T> boolean saveObject(String name, T obj) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE replaces any earlier file of the same name, so the latest save
            // overwrites the previous object.
            fos = QuickCardManager.getInstance().getContext().openFileOutput(md5(name), Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);
            oos.flush();
            return true;
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            try {
                oos.close();
            } catch(Exception e) {
                e.printStackTrace();
            }
            try {
                fos.close();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 从文件读取对象
     *
     * @param name 缓存名称，MD5后作为文件名
     * @return T 对象
     */
    public static <T> T loadObject(String name) {

        //首先判断该文件是否存在
        boolean exists = fileExists(md5(name));
        // A missing file returns null before any stream is opened, so the FileNotFoundException
        // branch is reached only if the file vanishes between this check and the open.
        if(!exists) {
            return null;
        }
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = QuickCardManager.getInstance().getContext().openFileInput(md5(name));
            ois = new ObjectInputStream(fis);
            // The cast is unchecked: a stored object of another type fails only where the caller
            // uses the result.
            return (T) ois.readObject();
        } catch(FileNotFoundException e) {
            LogUtility.d("RomCacheHelper", e.toString());
        } catch(Exception e) {
            LogUtility.d("RomCacheHelper", e.toString());
            e.printStackTrace();
            // InvalidClassException means the serialized data no longer matches the current class
            // definition; deleting the file makes later loads return null at the existence check
            // instead of failing again.
            if(e instanceof InvalidClassException) {
                File file = QuickCardManager.getInstance().getContext().getFileStreamPath(md5(name));
                file.delete();
            }
        } finally {
            try {
                ois.close();
            } catch(Exception e) {
            }
            try {
                fis.close();
            } catch(Exception e) {
            }
        }
        return null;
    }

    private static boolean fileExists(String fileName) {
        String path = QuickCardManager.getInstance().getContext().getFilesDir().getPath() + "//";
        File file = new File(path+fileName);
        if(file.exists()) {
            return true;
        } else {
            LogUtility.d("RomCacheHelper","文件不存在！！！");
            return false;
        }
    }

    private static String md5(String str) {
        String result = "";
        if (StringUtils.isEmpty(str)) {
            return result;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Uses the platform default charset; each of the 16 digest bytes becomes two hex
            // digits, giving 32 characters.
            byte[] code = digest.digest(str.getBytes());
            for (byte b : code) {
                // Masking turns a signed byte into 0 to 255: byte -1 gives 255, which is "ff";
                // byte 10 gives "a", which the check below pads to "0a".
                String hex = Integer.toHexString(0xFF & b);

                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                result += hex;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }
}
