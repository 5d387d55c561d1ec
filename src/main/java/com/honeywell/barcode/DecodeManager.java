package com.honeywell.barcode;

import android.content.Context;

import barcode.LegacySymbologyNames;
import barcode.Quadrangle;
import barcode.ScanResult;
import barcode.SymbologyNames;

import util.DeviceUtils;
import logging.Logger2;

public class DecodeManager {

	private static String activationKey = "";
	private static DecodeManager sInstance;
	private boolean decoderReady = true;
	private Context context;

	private int[] codabarLengths;
	private int lastResult = 0;
	private String extraData = "";

	private boolean tracking = false;
	private boolean freezeEnabled = false;
	private boolean continuousMode = false;
	private boolean debugEnabled = false;

	private native int CreateDecoder(int Type, int operatingMode);

	public native int SetProperty(int PropID, int PropVal);

	public native int GetProperty(int PropID);

	private native int DecodeImage(byte[] Bptr, int width, int height,
			int ImgRawType);

	public native long[] GetSymIds(int symIndex);

	public native int GetLength(int symIndex);

	public native byte[] GetResultByteData(int symIndex);

	public native double GetDecodeTime(int symIndex);

	public native int[] GetBounds(int symIndex);

	public native void SetMaxResults(int maxResults);

	private native int LoadDecoder(Context context, String path);

	private native int RemoteActivation(Context context, byte[] serialNumber, byte[] activationCode, byte[] deviceId, byte[] activationKEyString);

	private native void DestroyDecoder();

	private native int ReleaseDecoder();

	private native void SetCodabarLengthProperty(int[] codabarLength);

	public native int GetDiscardValue(int symbolIndex);

	private native void DiscardResult(int symbolIndex);

	public native int[] GetCodabarLengthProperty();

	public native int SetStringProperty(int propertyId, byte[] propertyVal);

	public native void SetBoundCorrection(int codeType);

	private DecodeManager(Context context) {
		try {
			this.context = context;
			System.loadLibrary("jniload");
			LoadDecoder(context, context.getFilesDir().getAbsolutePath());
			codabarLengths = new int[] { 0, 0, 0, 0 };
			SetCodabarLengthProperty(codabarLengths);
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	public static DecodeManager getInstance(Context context) {
		if (sInstance == null)
			sInstance = new DecodeManager(context);
		return sInstance;
	}

	public static void release() {
		try {
			if (sInstance != null) {
				sInstance.DestroyDecoder();
				sInstance.ReleaseDecoder();
				sInstance = null;
			}
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	private int initDecoder() {
		try {
			int result = CreateDecoder(0, 0);
			if (result == 1) {
				applyDefaultProperties();
				return 1;
			} else {
				Logger2.log("Decoder has already been loaded created");
				return 0;
			}
		} catch (Exception e) {
			Logger2.log(e.getMessage());
			return 0;
		}
	}

	// Default decoder properties
	private void applyDefaultProperties() {
		SetMaxResults(10);
		SetProperty(436219908, 0);
		SetProperty(436342786, 6);
		SetStringProperty(-1711091710,
				new byte[] { 1, 3, 8, 15, 2, 20, 0 });
		SetProperty(453169155, 1);
		SetProperty(436211729, 0);
		SetProperty(436211730, 0);
		SetProperty(436334594, 3);
	}

	public int activateWithKey(String serialNumber, String activationCode) {
		Logger2.logCall();
		try {
			byte[] byteActivationCode = withNullTerminator(activationCode
					.getBytes());
			byte[] byteActivationKey = withNullTerminator(activationKey
					.getBytes());
			byte[] byteSerialNumber = withNullTerminator(serialNumber.getBytes());

			lastResult = RemoteActivation(context, byteSerialNumber,
					byteActivationCode,
					DeviceUtils.getDeviceId(context),
					byteActivationKey);

			if (initDecoder() == 1 || lastResult != 1)
				return lastResult;
		} catch (Exception e) {
			Logger2.logException(e);
		}
		return 0;
	}

	public ScanResult[] decodeBarcodes(byte[] data, int width, int height,
			int format) {
		Logger2.logCall();
		ScanResult[] res = new ScanResult[0];
		int i = 0, len;
		try {
			if (!isReady())
				return res;

			int cnt = DecodeImage(data, width, height, format);
			if (cnt > 0) {
				int validCount = cnt;
				for (i = 0; i < cnt; i++) {
					long[] symId = GetSymIds(i);
					len = GetLength(i);
					String symName = getSymbologyName(symId[0], symId[1]);
					if (symName.equalsIgnoreCase("CODABAR")) {
						codabarLengths = GetCodabarLengthProperty();
						if (GetProperty(436334596) == 1) {
							len -= 2;
						}
						validCount = adjustCodabarCount(validCount, i, len);
					}
				}

				if (validCount > 0) {
					res = new ScanResult[validCount];
					for (int symIndex = 0, j = 0; symIndex < cnt; symIndex++) {
						if (GetDiscardValue(symIndex) == 1)
							continue;
						byte[] byteData = GetResultByteData(symIndex);
						len = GetLength(symIndex);
						double decodeTime = GetDecodeTime(symIndex);
						int[] bounds = GetBounds(symIndex);
						String symName = null;
						long[] symId = GetSymIds(symIndex);
						Quadrangle quadrangle = new Quadrangle(bounds, width, height);
						symName = getSymbologyName(symId[0], symId[1]);
						res[j] = new ScanResult(byteData, len, symName,
								decodeTime, quadrangle, symId);
						j++;
					}
				}
			}
		} catch (Exception e) {
			Logger2.logException(e);
		}
		return res;
	}

	/**
	 * Adds a null terminator to a byte array.
	 * 
	 * @param bytes The byte array
	 * @return The updated byte array, now terminated with a single zero byte
	 */
	private byte[] withNullTerminator(byte[] bytes) {
		byte[] terminated = new byte[bytes.length + 1];
		System.arraycopy(bytes, 0, terminated, 0, bytes.length);
		terminated[bytes.length] = '\u0000';
		return terminated;
	}

	private String getSymbologyName(long symId0, long symId1) {
		String ret;
		if (symId0 != 0)
			ret = SymbologyNames.getSymbologyName(symId0);
		else
			ret = LegacySymbologyNames.getLegacyName(symId1);
		return ret;
	}

	/**
	 * Adjust symbol count based on CODABAR symbol lengths.
	 * 
	 * @param cnt Current symbol count
	 * @param symIndex Index of the current symbol
	 * @param len Length of symbol
	 * @return Symbol count adjusted based on configured CODABAR symbol lengths
	 */
	private int adjustCodabarCount(int cnt, int symIndex, int len) {
		boolean codabarDecodable = false;
		if ((codabarLengths[0] > 0 || codabarLengths[1] > 0
				|| codabarLengths[2] > 0 || codabarLengths[3] > 0)) {
			for (int i = 0; i < codabarLengths.length; i++) {
				if (len == codabarLengths[i]) {
					codabarDecodable = true;
					break;
				}
			}
		} else {
			codabarDecodable = true;
		}
		if (!codabarDecodable) {
			cnt--;
			DiscardResult(symIndex);
		}
		return cnt;
	}

	public int activate(String symSerial) {
		Logger2.logCall();
		return activateWithKey(symSerial, "");
	}

	public void setContinuousMode(boolean value) {
		this.continuousMode = value;
	}

	public boolean isContinuousMode() {
		return continuousMode;
	}

	public void setFreezeEnabled(boolean value) {
		this.freezeEnabled = value;
	}

	public boolean isFreezeEnabled() {
		return freezeEnabled;
	}

	public boolean isReady() {
		return decoderReady;
	}

	public boolean isTracking() {
		return tracking;
	}
}
