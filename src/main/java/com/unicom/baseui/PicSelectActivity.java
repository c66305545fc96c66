/*
 * Lets the user take a photo with the camera or pick one from the gallery, optionally crops it,
 * and returns the image's file path to the caller in the "photo_path" extra. Options arrive as
 * extras on the launching intent and are read into fields in onCreate and initVariable. A button
 * click starts the camera or the gallery with startActivityForResult, and onActivityResult passes
 * successful results to doPhoto. doPhoto either finishes with the path or starts a crop through
 * startPhotoZoom, whose result comes back to doPhoto again. Storage and camera permissions are
 * requested through PicSelectActivityPermissionsDispatcher, and refusing them closes the screen.
 */
package com.unicom.baseui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.soundcloud.android.crop.Crop;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.DateTimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import permissions.dispatcher.PermissionRequest;

public class PicSelectActivity extends BaseTopActivity
{
	@BindView(R.id.btn_camera)
	Button btnCamera;

	@BindView(R.id.btn_album)
	Button btnAlbum;

	@BindView(R.id.btn_cancel)
	Button btnCancel;

	//拍照
	public static final int SELECT_TAKE_PHOTO = 1;
	//选择图片
	public static final int SELECT_PICK_PHOTO = 2;
	//进行图片缩放
	public static final int SELECT_RESIZE_PHOTO = 3;
	// 是否要进行图片的裁剪
	private boolean needResize;


	/**
	 * Target crop width and height; equal values give a square crop, otherwise they set the aspect
	 * ratio.
	 */
	private int zoomX, zoomY;

	// 本地图片保存文件夹
	private String localImgDir;
	// 拍照后的图片路径
	private String takePhotoPath;

	// 裁剪后图片的路径
	private String resizedPicName;

	/**
	 * The launching intent, reused as the result intent, so the caller gets back its own extras
	 * plus "photo_path".
	 */
	private Intent lastIntent;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The camera button is shown unless the caller passes false; the album button is hidden
		// unless the caller passes true.
		isShowCamera = getIntent().getBooleanExtra("isShowCamera", true);
		isShowAlbum = getIntent().getBooleanExtra("isShowAlbum", false);
		super.onCreate(savedInstanceState);
		// Restores the camera output path, since the activity can be recreated while the camera
		// app is in front and doPhoto needs the path afterwards.
		if (savedInstanceState != null)
		{
			takePhotoPath = savedInstanceState.getString("takePhotoPath");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("takePhotoPath", takePhotoPath);
	}

	@Override
	protected int getLayoutResID()
	{
		return R.layout.select_photo_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState)
	{
		// Runtime permission requests apply only from Android 6.0 (API 23) on; older versions
		// grant them at install time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			PicSelectActivityPermissionsDispatcher.needsPermissionsWithCheck(this);
		}
		initVariable();
		setListener();
		if (isShowCamera)
		{
			btnCamera.setVisibility(View.VISIBLE);
		}
		else
		{
			btnCamera.setVisibility(View.GONE);
		}
		if (isShowAlbum)
		{
			btnAlbum.setVisibility(View.VISIBLE);
		}
		else
		{
			btnAlbum.setVisibility(View.GONE);
		}

	}

	private void initVariable()
	{
		localImgDir = Environment.getExternalStorageDirectory() + "/unicom/pic";
		// Default crop output path; startPhotoZoom replaces it with a fresh file before each crop.
		resizedPicName = getCacheDir() + "/resizedpic.jpg";
		lastIntent = getIntent();
		// Defaults when the extras are absent: a 400 by 400 crop, which is square, with cropping
		// turned on.
		zoomX = lastIntent.getIntExtra("zoomx", 400);
		zoomY = lastIntent.getIntExtra("zoomy", 400);
		needResize = lastIntent.getBooleanExtra("need_resize", true);
	}

	private void setListener()
	{
		btnCamera.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				//点击照相
				takePhoto();
			}
		});
		btnAlbum.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				//点击相册
				selectPhoto();
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				//取消选择
				finish();
			}
		});
	}

	/**
	 * 照相
	 */
	private void takePhoto()
	{
		// The camera route runs only when external storage is mounted; otherwise it shows a toast
		// and does nothing else.
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED))
		{
			File path = new File(localImgDir);
			if (!path.exists())
			{
				path.mkdirs();
			}
			Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
			File photoFile = getCreateFile();
			// Stored before launch because the camera returns no path; doPhoto reads this field
			// when the result arrives.
			takePhotoPath = photoFile.getAbsolutePath();
			// Below Android 7.0 a plain file Uri is given to the camera; from 7.0 on a
			// FileProvider content Uri is used, with read permission granted.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
			{
				Uri photoUri = Uri.fromFile(new File(takePhotoPath));
				// 指定照片保存路径
				localIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			}
			else
			{
				localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				localIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", new File(takePhotoPath)));
			}
			startActivityForResult(localIntent, SELECT_TAKE_PHOTO);
		}
		else
		{
			Log.i(TAG, "sdcard not exist");
			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 选择照片
	 */
	private void selectPhoto()
	{
		Intent localIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(localIntent, SELECT_PICK_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.i(TAG, "onActivityResult resultCode = " + resultCode);
		// Cancelled or failed results skip doPhoto, so the picker stays open for another try.
		if (resultCode == RESULT_OK)
			doPhoto(requestCode, data);

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 对图片进行选择->裁剪->返回路径处理
	 */
	private void doPhoto(int code, Intent data)
	{
		switch (code)
		{
			case SELECT_TAKE_PHOTO: // 拍照后进行图片缩放
				if (needResize)
					startPhotoZoom(takePhotoPath);
				else
				{
					// 需要返回的参数放在intent中传递
					lastIntent.putExtra("photo_path", takePhotoPath);
					setResult(RESULT_OK, lastIntent);
					finish();
				}
				break;
			case SELECT_PICK_PHOTO: // 从相册选择
				// The gallery returns a content Uri, which is turned into a file path so it can be
				// returned or cropped like a camera photo.
				String path = CommonUtils.getFilePathFromUri(data.getData(), PicSelectActivity.this);
				if (needResize)
					startPhotoZoom(path);
				else
				{
					lastIntent.putExtra("photo_path", path);
					setResult(RESULT_OK, lastIntent);
					finish();
				}
				break;
			// Both the local resize code and the Crop library's request code land here; the path
			// returned is the output file that startPhotoZoom chose.
			case SELECT_RESIZE_PHOTO:
			case Crop.REQUEST_CROP:// Crop库的裁剪请求码
				// 图片裁剪完毕，返回裁剪后图片的路径
				lastIntent.putExtra("photo_path", resizedPicName);
				setResult(RESULT_OK, lastIntent);
				finish();
				break;
		}
	}

	/**
	 * 开始进行照片的裁剪
	 */
	private void startPhotoZoom(String imgPath)
	{
		// The crop input is a MediaStore content Uri looked up from the file path; it may be null
		// if the file is neither indexed nor present.
		Uri fileUri = getImageContentUri(new File(imgPath));
		// 输出文件，不直接使用原始文件
		File outFile = getCreateFile();
		resizedPicName = outFile.getAbsolutePath();
		if (outFile.exists())
		{
			outFile.delete();
		}
		try
		{
			outFile.createNewFile();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		Uri cropUri = Uri.fromFile(outFile);
		Log.i(TAG, "input = " + imgPath);
		Log.i(TAG, "output = " + outFile);
		// With the defaults 400 and 400 the crop is square; with zoomx 400 and zoomy 300 it is
		// fixed at a 4:3 ratio.
		if (zoomX == zoomY)
			Crop.of(fileUri, cropUri).asSquare().start(PicSelectActivity.this);
		else Crop.of(fileUri, cropUri).withAspect(zoomX, zoomY).start(PicSelectActivity.this);
	}

	/**
	 * Writes the bitmap as JPEG at quality 95, creating the file first if needed; returns true
	 * only when the write, flush and close all succeed.
	 */
	public boolean saveBit(Bitmap oBitmap, File oFile)
	{
		boolean bFlag = false;
		if (!oFile.exists())
		{
			try
			{
				oFile.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		FileOutputStream oOutputStream;
		try
		{
			oOutputStream = new FileOutputStream(oFile);
			oBitmap.compress(Bitmap.CompressFormat.JPEG, 95, oOutputStream);
			oOutputStream.flush();
			oOutputStream.close();
			System.out.println(TAG + "write pic suc");
			bFlag = true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return bFlag;
	}

	/**
	 * Re-encodes the cropped image into localImgDir under a yyyyMMddHHmmss timestamp name and
	 * finishes with that path only if saving succeeds; the intent argument is not read.
	 */
	private void setPicToDisk(Intent picdata)
	{
		Bitmap photo = BitmapFactory.decodeFile(resizedPicName);
		String name = DateTimeUtils.getNow("yyyyMMddHHmmss") + ".jpg";
		String newPathName = localImgDir + "/" + name;
		File oFile = new File(newPathName);
		if (saveBit(photo, oFile))
		{
			System.out.println(TAG + oFile.getPath());
			lastIntent.putExtra("photo_path", newPathName);
			setResult(RESULT_OK, lastIntent);
			finish();
		}
	}

	public Uri getImageContentUri(File imageFile)
	{
		String filePath = imageFile.getAbsolutePath();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{
						MediaStore.Images.Media._ID},
				MediaStore.Images.Media.DATA + "=? ",
				new String[]{filePath},
				null);
		if (cursor != null && cursor.moveToFirst())
		{
			int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
			cursor.close();
			Uri baseUri = Uri.parse("content://media/external/images/media");
			return Uri.withAppendedPath(baseUri, "" + id);
		}
		else
		{
			if (cursor != null)
			{
				cursor.close();
			}
			if (imageFile.exists())
			{
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.DATA, filePath);
				return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			}
			else
			{
				return null;
			}
		}
	}

	private File getCreateFile()
	{
		String cachePath = "";
		// 通过判断SD卡状态来确定文件存储到外部缓存目录还是内部缓存目录
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable())
		{
			// 应用在外部存储上的缓存目录
			cachePath = getExternalCacheDir().getPath();
		}
		else
		{
			// 应用内部缓存目录，程序被卸载后自动清空
			cachePath = getCacheDir().getPath();
		}
		File dirFile = new File(cachePath);
		SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String timeStamp = timeStampFormat.format(new Date());
		// Names carry a timestamp to the second, so two calls in the same second get the same
		// file; the old one is deleted and a new empty file created.
		String fileName = "robot_" + timeStamp + ".png";
		File photoFile = new File(dirFile, fileName);
		if (photoFile.exists())
		{
			photoFile.delete();
		}
		try
		{
			photoFile.createNewFile();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		return photoFile;
	}

	private boolean isShowCamera;

	private boolean isShowAlbum;

	private final String TAG = "SelectPhotoActivity";

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PicSelectActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	void needsPermissions()
	{
	}


	/**
	 * No explanation is shown; the permission request is simply repeated.
	 */
	void showRationale(PermissionRequest request)
	{
		request.proceed();
	}

	/**
	 * Refusing the permissions closes the picker without setting a result.
	 */
	void denied()
	{
		finish();
	}

}
