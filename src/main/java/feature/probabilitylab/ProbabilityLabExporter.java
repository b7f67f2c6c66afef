/*
 * Captures the screen area of a lab picture, encodes it as PNG in memory and hands it to the
 * upload manager, which reports through a callback. Given an upload result, emailImage builds a
 * mailto URI whose subject and body come from the picture's title and description plus the
 * uploaded file's URL, then opens it with the desktop launcher. A separate path writes the PNG
 * into the user's session directory under a timestamped file name. Failures are logged rather than
 * thrown, and a failed capture or encoding still calls the callback.
 */
package feature.probabilitylab;

import feature.configupload.S3FileType;
import feature.configupload.UploadManager;
import feature.configupload.UploadResult;
import feature.configupload.UploadSettings;

import java.awt.AWTException;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;

import jclient.login.UserDirUsage;
import jclient.AppContext;

import jalrotor.models.Callback;

import jutils.ErrorLog;
import jutils.PatternDateFormat;

import trader.common.tag.TimeTagLabels;

import obtator.jutils.DesktopLauncher;

public class ProbabilityLabExporter {

	private static final String PNG_FORMAT = "png";

	private static final String DOT = ".";

	/**
	 * The subject follows the '?' directly and the body is joined with '&', giving
	 * mailto:?subject=...&body=...
	 */
	private static final String MAILTO_PREFIX = "mailto:?";

	private static final String SUBJECT_PARAM = "subject=";

	private static final String BODY_PARAM = "&body=";

	private static AppContext getApp() {
		return AppContext.getInstance();
	}

	private static UploadSettings getConfig() {
		return getApp().getFeatures().getUploadSettings();
	}

	public static void exportScreenshot(LabPicture labPicture, Callback<UploadResult> onFinished) {
		BufferedImage image = captureScreen(labPicture.getBounds());
		if (!ProbLabController.skipChecks) {
			// A failed capture yields null; with the checks on, the callback then receives null
			// and nothing is uploaded.
			if (image == null) {
				onFinished.execute(null);
				return;
			}
		}
		uploadImage(image, labPicture, onFinished);
	}

	private static BufferedImage captureScreen(Rectangle captureArea) {
		BufferedImage image = null;
		try {
			// If no Robot can be created, the AWTException is logged and the capture returns null.
			Robot robot = new Robot();
			image = robot.createScreenCapture(captureArea);
		} catch (AWTException e) {
			ErrorLog.error("ProbLab: unable create pdf image", e);
		}
		return image;
	}

	private static void saveImageToSession(BufferedImage image, LabPicture builder) {
		String dir = getApp().getUserDirectories().getDirectory(UserDirUsage.SESSION);
		String fileName = buildImageFileName(builder.getTitle());
		try {
			// The file lands directly in the session directory, joined with the platform's
			// separator.
			ImageIO.write(image, PNG_FORMAT, new File(dir + System.getProperty("file.separator") + fileName));
		} catch (IOException e) {
			ErrorLog.error("ProbLab: unable to write image ", e);
		}
	}

	private static void uploadImage(BufferedImage image, LabPicture builder, Callback<UploadResult> onUploadCompleted) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ProbabilityLabFile file = null;
		try {
			ImageIO.write(image, PNG_FORMAT, out);
			// The whole PNG is held in memory, and its bytes become the content of the uploaded
			// file.
			file = new ProbabilityLabFile(S3FileType.PROBABILITY_LAB, null, out.toByteArray());
			UploadManager.getInstance().upload(file, onUploadCompleted);
		} catch (IOException e) {
			ErrorLog.error("ProbLab: unable to upload image ", e);
			// The callback still runs on failure; file is still null when the PNG encoding itself
			// failed.
			onUploadCompleted.execute(file);
		}
	}

	/**
	 * The 14-digit stamp runs from year down to second, so a title T gives a name of the form
	 * T.yyyyMMddHHmmss.png.
	 */
	private static final SimpleDateFormat FILE_TIMESTAMP_FORMAT = new PatternDateFormat("yyyyMMddHHmmss");

	private static String buildImageFileName(String nameTag) {
		StringBuilder fileName = new StringBuilder(nameTag);
		fileName.append(DOT).append(FILE_TIMESTAMP_FORMAT.format(System.currentTimeMillis()))
				.append(DOT).append(PNG_FORMAT);
		return fileName.toString();
	}

	/**
	 * The picture reached the upload service: the user gets it by mail.
	 */
	static void saveImageToSession(LabPicture builder, UploadResult file) {
		emailImage(builder, file);
	}

	public static void emailImage(LabPicture builder, UploadResult file) {
		// The link in the body is built from the configured base URL and bucket name; a failure to
		// launch the mail client is only logged.
		String emailDetails = buildMailtoUrl(builder, file.buildUrl(getConfig().getBaseUrl(), getConfig().getBucketName(), null));
		try {
			DesktopLauncher.open(emailDetails);
			ErrorLog.logf("ProbLab: mailTo %s", emailDetails);
		} catch (IOException e) {
			ErrorLog.error("ProbLab: unable create email via mailTo protocol", e);
		}
	}

	private static String buildMailtoUrl(LabPicture builder, String urlResponse) {
		StringBuilder m = new StringBuilder(MAILTO_PREFIX);
		m.append(SUBJECT_PARAM).append(encodeMailtoParam(TimeTagLabels.PROB_LAB_EMAIL_SUBJECT.format(builder.getTitle())));
		m.append(BODY_PARAM).append(encodeMailtoParam(TimeTagLabels.PROB_LAB_EMAIL_BODY.format(builder.getTitle(), builder.getDescription(), urlResponse)));
		return m.toString();
	}

	private static String encodeMailtoParam(String text) {
		try {
			// URLEncoder encodes for forms and turns spaces into '+', which mail clients keep
			// literally, so each '+' becomes %20. For example, 'Prob Lab' becomes 'Prob%20Lab',
			// while a literal '+' in the text was already encoded as %2B and is untouched.
			return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so the unencoded fallback is not expected to
			// run.
			return text;
		}
	}

}
