/*
 * Builds the working bitmap for a painting task on subscription and fills fields on the shared
 * TaskDrawingFacility. It reads the brief's gray mode, opens two region decoders on the finished
 * image and derives scaleX and scaleY from them. It parses contour SVG data and, if that succeeds,
 * opens the first page of the contour PDF. It then loads the pattern and picks a source bitmap
 * from saved progress files, a preview, a blank canvas with finished sections replayed, or the
 * rendered PDF page. Finally it sets size and canvas and completes.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.Section;
import com.norsalix.art.model.SectionGroup;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class SectionImageLoader implements CompletableOnSubscribe {
  public SectionImageLoader(TaskDrawingFacility facility, Context context,
      TaskDrawingFacility.RenderObserver observer) {
    this.facility = facility;
    this.context = context;
    this.observer = observer;
  }

  public final TaskDrawingFacility facility;
  public final Context context;
  public final TaskDrawingFacility.RenderObserver observer;

  @Override
  public final void subscribe(final CompletableEmitter it) {
    try {
      // The brief from AppState is preferred, and AppExecutors is asked only when that returns
      // null. With no brief at all, highlightMode becomes 0.
      PaintingTaskBrief localBrief = AppState.getTaskBrief(facility
          .task.getId());
      if (localBrief == null) {
        localBrief = AppExecutors.INSTANCE.getTaskBrief(facility
            .task.getId());
      }
      facility.highlightMode = localBrief != null ? localBrief.getShowGray() : 0;
      String imagePath = facility.task
          .getFinishedImagePath(context);
      // Two separate decoders are opened on the same finished image. regionDecoder supplies the
      // scale and the section pixels below, while previewDecoder is only stored here.
      facility.regionDecoder = BitmapRegionDecoder
          .newInstance(imagePath, false);
      facility.previewDecoder = BitmapRegionDecoder
          .newInstance(imagePath, false);

      // Ratio between the decoded image size and the task's own size
      float heightScale = 1.0F;
      float widthScale;
      try {
        BitmapRegionDecoder decoder = facility.regionDecoder;
        if (decoder != null && !decoder.isRecycled()) {
          // scaleX is the decoded width over the task width: a 2048-pixel image for a task whose
          // getWidth returns 1024 gives 2.0.
          widthScale = (float) decoder.getWidth() / facility.task.getWidth(decoder.getWidth());
        } else {
          widthScale = 1.0F;
        }
      } catch (IllegalStateException e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        widthScale = 1.0F;
      }
      facility.scaleX = widthScale;
      try {
        BitmapRegionDecoder decoder = facility.regionDecoder;
        if (decoder != null && !decoder.isRecycled()) {
          heightScale = (float) decoder.getHeight() / facility.task.getHeight(decoder.getHeight());
        }
      } catch (IllegalStateException e) {
        FirebaseCrashlytics.getInstance().recordException(e);
      }
      facility.scaleY = heightScale;

      System.currentTimeMillis();
      // success starts as true, so a task with no SVG path still goes on to the PDF step.
      boolean success = true;
      String svgPath = facility.task.getContourSvgImagePath(context);
      // An empty SVG path leaves showContours at whatever value the facility already had.
      if (!TextUtils.isEmpty(svgPath)) {
        File svgFile = new File(svgPath);
        if (svgFile.exists()) {
          facility.showContours = true;
          // Parsed contours are added to facility.contourList, and a false result skips the PDF
          // step below.
          success = SvgParser.instance.parse(facility.contourList, svgFile, true);
        } else {
          facility.showContours = false;
        }
      }

      System.currentTimeMillis();
      if (!success) {
        // After a failed parse the observer is notified, but loading carries on with the pattern
        // and bitmap steps.
        observer.onNext();
      } else {
        String path = facility.task.getContourPdfImagePath(context);
        if (!TextUtils.isEmpty(path)) {
          File pdfFile = new File(path);
          if (pdfFile.exists()) {
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor
                .MODE_READ_ONLY);
            PdfRenderer renderer;
            // If the renderer cannot be built, the descriptor is closed before the exception is
            // rethrown.
            try {
              renderer = new PdfRenderer(fd);
            } catch (Throwable e) {
              fd.close();
              throw e;
            }
            // Only the first page is opened, and an empty document still stores the renderer but
            // leaves pdfPage unchanged.
            if (renderer.getPageCount() > 0) {
              facility.pdfPage = renderer.openPage(0);
            }

            facility.pdfRenderer = renderer;
          }
        }
      }
      facility.loadPattern(context);
      // Decoded bitmaps are mutable because a Canvas is later created on the result, and RGB_565
      // is the default format.
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inMutable = true;
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      String realPath = facility.task.getExecutedPath(this.context);
      File executedFile = new File(realPath);
      String executed565Path = facility.task.getExecuted565Path(this.context);
      File executed565File = new File(executed565Path);
      String executedTmpPath = facility.task.getExecutedTmpPath(this.context);
      File executedTmpFile = new File(executedTmpPath);
      CompletableEmitter emitter = (CompletableEmitter) it;
      // A disposed subscription returns before any bitmap is decoded, and onComplete is not
      // signalled in that case.
      if (emitter.isDisposed()) {
        return;
      }
      if (facility.showContours) {
        // A leftover tmp file causes all three executed files to be deleted, which sends the code
        // into the rebuild branch below.
        if (executedTmpFile.exists()) {
          executedFile.delete();
          executed565File.delete();
          executedTmpFile.delete();
        }
        // The 565 file decodes in RGB_565, and only the plain executed file switches the options
        // to ARGB_8888.
        if (executed565File.exists()) {
          facility.sourceBitmap = BitmapFactory.decodeFile(executed565File.getPath(), options);
        } else if (executedFile.exists()) {
          options.inPreferredConfig = Bitmap.Config.ARGB_8888;
          facility.sourceBitmap = BitmapFactory.decodeFile(executedFile.getPath(), options);
        } else {
          BitmapRegionDecoder decoder = facility.regionDecoder;
          if (decoder != null) {
            // The blank bitmap takes the task's dimensions rather than the decoder's, and
            // eraseColor(-1) fills it with opaque white because -1 is 0xFFFFFFFF.
            int width = facility.task.getWidth(decoder.getWidth());
            int height = facility.task.getHeight(decoder.getHeight());
            Resources resources = this.context.getResources();
            facility.sourceBitmap = Bitmap.createBitmap(resources.getDisplayMetrics(), width, height,
                Bitmap.Config.RGB_565);
            Bitmap blankBitmap = facility.sourceBitmap;
            if (blankBitmap != null) {
              blankBitmap.eraseColor(-1);
            }

            // Mode 1 comes from the brief's getShowGray value and lays a faded copy of the
            // finished picture under any replayed sections.
            if (facility.highlightMode == 1) {
              Bitmap targetBitmap = facility.sourceBitmap;
              if (!targetBitmap.isRecycled()) {
                String finishedPath = facility.task.getFinishedImagePath(this.context);
                BitmapFactory.Options finishedOptions = new BitmapFactory.Options();
                finishedOptions.inMutable = true;
                finishedOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap565 = BitmapFactory.decodeFile(finishedPath, finishedOptions);
                Canvas canvas = new Canvas(targetBitmap);
                int sourceWidth = bitmap565.getWidth();
                int sourceHeight = bitmap565.getHeight();
                Rect sourceRect = new Rect(0, 0, sourceWidth, sourceHeight);
                int targetWidth = targetBitmap.getWidth();
                int targetHeight = targetBitmap.getHeight();
                Rect targetRect = new Rect(0, 0, targetWidth, targetHeight);
                // Grayscale copy of the finished picture, faded with half-transparent white
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0.0F);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                // The source rectangle is stretched to the target, so a 2048x2048 finished image
                // is drawn into a 1024x1024 bitmap at half size.
                canvas.drawBitmap(bitmap565, sourceRect, targetRect, paint);
                canvas.drawColor(Color.parseColor("#80FFFFFF"));
                bitmap565.recycle();
              }

              facility.sourceBitmap = targetBitmap;
            }

            // Only tasks that have executed sections replay them, and dirty is set to true before
            // drawing begins.
            if (facility.task.getExecutedSectionCount() > 0) {
              facility.dirty = true;
              Collection<SectionGroup> sectionGroups = facility.task
                  .getSectionGroupSet();
              Bitmap targetBitmap = facility.sourceBitmap;

              Canvas sectionCanvas = new Canvas(targetBitmap);
              Iterator<SectionGroup> groupIterator = sectionGroups.iterator();

              while (groupIterator.hasNext()) {
                for (Section section : groupIterator.next().getSectionList()) {
                  // Unexecuted sections are skipped and stay white or faded gray.
                  if (!facility.task.isSectionExecuted(section)) {
                    continue;
                  }
                  float scaleX = facility.scaleX;
                  float scaleY = facility.scaleY;
                  RectF regionRect = section.getRegionRect();
                  BitmapFactory.Options regionOptions = new BitmapFactory.Options();
                  regionOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                  // Region coordinates are in task space and are scaled into decoder space, then
                  // truncated: a left of 100.7 with scaleX 2.0 becomes 201.
                  int left = (int) (regionRect.left * scaleX);
                  int top = (int) (regionRect.top * scaleY);
                  int right = (int) (regionRect.right * scaleX);
                  int bottom = (int) (regionRect.bottom * scaleY);
                  Bitmap regionBitmap = decoder.decodeRegion(new Rect(left, top, right, bottom),
                      regionOptions);
                  if (regionBitmap != null) {
                    Paint paint = new Paint(1);
                    // When isFullSize is true, the decoded pixels are used as they are. Otherwise
                    // they are shrunk by the scale to match the task-sized canvas, so a 200x100
                    // region at scale 2.0 becomes 100x50.
                    if (TaskDrawingFacility.isFullSize(facility)) {
                      paint.setShader(new BitmapShader(regionBitmap, Shader.TileMode.REPEAT,
                          Shader.TileMode.REPEAT));
                    } else {
                      Bitmap scaledBitmap = Bitmap.createScaledBitmap(regionBitmap,
                          (int) (regionBitmap.getWidth() / scaleX),
                          (int) (regionBitmap.getHeight() / scaleY), false);
                      paint.setShader(new BitmapShader(scaledBitmap, Shader.TileMode.REPEAT,
                          Shader.TileMode.REPEAT));
                    }

                    Path path = section.getPath();
                    // The path moves to the region's origin and the canvas is translated by the
                    // same amount, so the shader's tile origin lines up with the region's top-left
                    // corner. The second translate restores the canvas.
                    path.offset(-regionRect.left, -regionRect.top);
                    sectionCanvas.translate(regionRect.left, regionRect.top);
                    sectionCanvas.drawPath(path, paint);
                    sectionCanvas.translate(-regionRect.left, -regionRect.top);
                    paint.setShader(null);
                  }
                }
              }
            }
          }
        }
      } else {
        // Without contours every source decodes in ARGB_8888, tried in this order: executed 565
        // file, executed file, preview, then the PDF page.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        if (executed565File.exists()) {
          facility.sourceBitmap = BitmapFactory.decodeFile(executed565File.getPath(), options);
        } else if (executedFile.exists()) {
          facility.sourceBitmap = BitmapFactory.decodeFile(executedFile.getPath(), options);
        } else {
          String previewPath = facility.task.getPreviewPath(this.context);
          File previewFile = new File(previewPath);
          if (previewFile.exists()) {
            facility.sourceBitmap = BitmapFactory.decodeFile(facility
                .task.getPreviewPath(this.context), options);
          } else {
            BitmapRegionDecoder decoder = facility.regionDecoder;
            // This fallback needs both a decoder and an opened page. The bitmap takes the
            // decoder's dimensions, and a null clip and transform make the page fill the whole
            // bitmap.
            if (decoder != null) {
              PdfRenderer.Page page = facility.pdfPage;
              if (page != null) {
                Resources resources = this.context.getResources();
                facility.sourceBitmap = Bitmap.createBitmap(resources.getDisplayMetrics(),
                    decoder.getWidth(), decoder.getHeight(),
                    Bitmap.Config.ARGB_8888);
                Bitmap blankBitmap = facility.sourceBitmap;
                if (blankBitmap != null) {
                  blankBitmap.eraseColor(-1);
                }

                page.render(facility.sourceBitmap, null, null,
                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
              }
            }
          }
        }
      }

      // Checked again after decoding, so a disposed subscription neither touches size and canvas
      // nor completes.
      if (emitter.isDisposed()) {
        return;
      }
      Bitmap resultBitmap = facility.sourceBitmap;
      // If no source bitmap was produced, size and canvas keep their previous values and
      // completion is still signalled.
      if (resultBitmap != null) {
        facility.size.x = resultBitmap.getWidth();

        facility.size.y = resultBitmap.getHeight();

        facility.canvas = new Canvas(resultBitmap);
      }

      emitter.onComplete();
    } catch (Throwable thrown) {
      // Any failure, including checked exceptions from file and PDF access, leaves subscribe as
      // the original throwable.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions unchanged without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the throwable is thrown as it is. The declared return
    // type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
