/*
 * Gathers top-level helpers. Several pack two Floats into one Long, the first in the high 32 bits
 * and the second in the low 32, and packSize, packFloats, halfSize and drawPainter all use this
 * layout. The spacer and Card composables either emit content or call composer.T(), then attach a
 * restart object holding their original arguments to the scope from composer.s(). The check
 * functions pass a message to Logger3 or throw, and checkPositionMessage builds their shared
 * out-of-range text. The rest await a Task, build serial descriptors, parse JSON with Gson, find a
 * view-tree owner and retry a block with exponential backoff.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import belrovo.photoenhancer.R
import java.io.EOFException
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

var measurementEvents:zzae?=null

/**
 * Width is c minus a and height is d minus b; a width of 10f puts 0x41200000 in the high half.
 */
fun packSize(rect:RectBounds):Long{val width=rect.c-rect.a;val height=rect.d-rect.b;return(width.toRawBits().toLong() shl 32)or(height.toRawBits().toLong() and 0xFFFFFFFFL)}

// Per 3-bit group: the middle bit becomes (middle or high), the high bit (middle and high)
fun mixBits(x:Int):Int{val low=x and 0x12492492;val high=x and 0x24924924;return(x and 0xc9249249.toInt())or((high shr 1)or low)or((low shl 1)and high)}

fun HorizontalSpacer(width:Float,composer:b03,changed:Int){
	composer.a0(-421365913)
	// composer.Q gets bit 0 of changed and whether bits 0–1 differ from 2, and its answer picks
	// between emitting the spacer and calling composer.T().
	if(composer.Q(changed and 1,(changed and 3)!=2)){
		lt4.a(composer,PaddingHelper.l(ModifierCompanion.b,width))
	}else{
		composer.T()}
	// The av4 stored on the scope keeps width and the caller's changed flags, not anything
	// computed here.
	val scope=composer.s()
	if(scope!=null){
		scope.d=av4(width,changed)}}

fun Card(cornerRadius:Float,containerColor:Long,elevation:Long,modifier:LayoutBounds?,content:ComposableLambda2,composer:b03,changed:Int,defaults:Int){
	composer.a0(-1248456350)
	// Bits 4–5 of dirty come from changed when either is set; otherwise composer.e(containerColor)
	// adds 32 when true and 16 when false.
	var dirty=if((changed and 0x30)==0){(if(composer.e(containerColor)) 32 else 16)or changed}else{changed}
	if((changed and 0x180)==0){
		// Bits 7–8 follow the same rule for elevation, using 256 and 128.
		dirty=dirty or(if(composer.e(elevation)) 256 else 128)}
	val modifierDefault=defaults and 8
	var currentModifier=modifier
	// Bit 3 of defaults marks modifier as defaulted. dirty then gets 0xc00, and
	// ModifierCompanion.b replaces the passed value both here and in the zu4 restart object.
	if(modifierDefault!=0){
		dirty=dirty or 0xc00
	}else{
		dirty=dirty or(if(composer.f(modifier)) 2048 else 1024)}
	// The mask covers bits 0, 1, 4, 7, 10 and 13, and 9362 is bits 1, 4, 7, 10 and 13. For
	// example, 16 from containerColor, 128 from elevation, 1024 from modifier, and bits 1 and 13
	// from changed with bit 0 clear give 9362, so composer.Q receives false as its second
	// argument.
	if(composer.Q(dirty and 1,(dirty and 0x2493)!=9362)){
		if(modifierDefault!=0){
			currentModifier=ModifierCompanion.b}
		val modifier2 = zb4.v(PaddingHelper.i(currentModifier,cornerRadius),b36.a)
		val background = zh7.t(modifier2,containerColor,zh7.c)
		// This is true only when bits 7–9 are exactly 256. That happens when changed left them
		// clear and composer.e(elevation) returned true.
		val elevationChanged=(dirty and 0x380)==256
		var drawBlock=composer.L()
		// The value from composer.L() is kept unless elevation changed or it is the ky0.a object;
		// otherwise a new df0 over elevation is built and given to composer.i0.
		if(elevationChanged||drawBlock===ky0.a){
			drawBlock=df0(4.toByte(),elevation)
			composer.i0(drawBlock)}
		val drawModifier = rl3.q(background,drawBlock as Transform2)
		val measurePolicy = DividerComponent.c(DensityConstants.CENTER,false)
		val compositeKeyHash=composer.T.hashCode()
		val localMap=composer.l()
		val materialized = dg.J(composer,drawModifier)
		composer.c0()
		// composer.S chooses between composer.k(bv3.U) and composer.l0() before the measure
		// policy, local map, hash and modifier are written.
		if(composer.S){
			composer.k(bv3.U)
		}else{
			composer.l0()}
		xt4.A(DensityConstants.w,composer,measurePolicy)
		xt4.A(DensityConstants.v,composer,localMap)
		xt4.A(DensityConstants.x,composer,compositeKeyHash)
		xt4.w(composer)
		xt4.A(DensityConstants.u,composer,materialized)
		IndentUtils.z(6,content,composer,true)
	}else{
		composer.T()}
	val scope=composer.s()
	if(scope!=null){
		scope.d=zu4(cornerRadius,containerColor,elevation,currentModifier,content,changed,defaults)}}

/**
 * packFloats(1f, 2f) gives 0x3F80000040000000, with x in the high half and y in the low half.
 */
fun packFloats(x:Float,y:Float):Long{val c=fd7.c;return(x.toRawBits().toLong() shl 32)or(y.toRawBits().toLong() and 0xFFFFFFFFL)}

fun VerticalSpacer(height:Float,composer:b03,changed:Int){
	composer.a0(-166825191)
	// If changed's bits 1–2 are clear, composer.c(height) adds 4 when true and 2 when false. Only
	// bits 0–1 of the result reach composer.Q.
	val dirty=if((changed and 6)==0){(if(composer.c(height)) 4 else 2)or changed}else{changed}
	if(composer.Q(dirty and 1,(dirty and 3)!=2)){
		lt4.a(composer,PaddingHelper.e(ModifierCompanion.b,height))
	}else{
		composer.T()}
	val scope=composer.s()
	if(scope!=null){
		scope.d=yu4(height,changed)}}

/**
 * A finished task is checked in this order: exception first, then cancellation, then result. A
 * failed task therefore throws its own exception even if it is also cancelled.
 */
suspend fun awaitTask(task: Task<*>): Any? {
	if (task.isComplete) {
		val executionException = task.exception
		if (executionException != null) {
			throw executionException
		}
		if (task.isCanceled) {
			throw CancellationException("Task $task was cancelled normally.")
		}
		return task.result
	}
	// A pending task suspends the coroutine and registers aa3 built on the continuation as its
	// completion listener, together with st1.c.
	return suspendCancellableCoroutine { cont ->
		task.addOnCompleteListener(st1.c, aa3(cont))
	}
}

/**
 * Callers reach this only with an out-of-range value. A negative index is reported before size is
 * looked at, and a negative size returns null after passing its text to Logger3.i.
 */
fun checkPositionMessage(index:Int,size:Int,desc:String?):String?=when{index<0->v05.u("%s (%s) must not be negative",desc,index)
	size>=0->v05.u("%s (%s) must not be greater than size (%s)",desc,index,size)
	else->{Logger3.i(HashUtils.h(size,"negative size: "));null}}

/**
 * Blank names and a kind equal to kx6.b are rejected with a null result. Otherwise the builder
 * fills a fresh mq0, and its c list size becomes the element count.
 */
fun buildSerialDescriptor(serialName:String,kind: sv4, typeParameters:Array<md6>, builder: Transform2):od6?{
	if(StringUtils2.d0(serialName)){Logger3.i("Blank serial names are prohibited");return null}
	return if(kind==kx6.b){Logger3.i("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");null} else {
		val classBuilder = mq0(serialName)
		builder.invoke(classBuilder)
		od6(serialName,kind,classBuilder.c.size,ArrayUtils.U0(typeParameters),classBuilder)}}

/**
 * No builder runs here, so the element count is whatever a newly made mq0 holds in c.
 */
fun buildDescriptor(serialName:String,kind: sv4, typeParameters:Array<md6>):od6?{
	if(StringUtils2.d0(serialName)){Logger3.i("Blank serial names are prohibited");return null}
	return if(kind==kx6.b){Logger3.i("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");null}else{
		val classBuilder = mq0(serialName)
		od6(serialName,kind,classBuilder.c.size,ArrayUtils.U0(typeParameters),classBuilder)}}

/**
 * The template gets the single Long argument and is formatted only when the check fails.
 */
fun checkArgumentLong(errorMessageArgs:Long,expression:Boolean,errorMessageTemplate: String?){
	if(!expression){Logger3.i(v05.u(errorMessageTemplate,errorMessageArgs))}
}

fun checkArgumentMessage(errorMessage:String?,expression:Boolean){
	if(!expression){Logger3.i(errorMessage)}
}

fun requireTrue(value:Boolean){
	if(!value){yw4.o()}
}

fun checkArgumentFormat(expression:Boolean,errorMessageTemplate:String?,errorMessageArgs:Any?){
	if(!expression){Logger3.i(v05.u(errorMessageTemplate,errorMessageArgs))}
}

/**
 * The valid range excludes size; index 3 with size 3 gets the "must be less than size" message. A
 * negative size with a non-negative index goes to Logger3.i and returns without throwing.
 */
fun checkElementIndex(index: Int,size: Int){
	val msg:String?
	if(index in 0..<size){return}
	if(index<0){
		msg=v05.u("%s (%s) must not be negative","index",index)
	}else if(size<0){
		Logger3.i(HashUtils.h(size,"negative size: "));return
	}else{
		msg=v05.u("%s (%s) must be less than size (%s)","index",index,size)}
	throw IndexOutOfBoundsException(msg)}

fun checkNotNull(reference:Any?,errorMessageTemplate:String?){
	if(reference==null){ThrowHelper.throwNullPointer(errorMessageTemplate)}}

/**
 * Only future is tested for null; errorMessageArg serves only as the message's argument.
 */
fun checkNotNullFuture(errorMessageArg: Any?,errorMessageTemplate:String?,future:ListenableFuture<*>?){
	if(future==null){
		ThrowHelper.throwNullPointer(v05.u(errorMessageTemplate,errorMessageArg))}}

/**
 * Unlike element indexes, size itself passes here: index 3 with size 3 is accepted.
 */
fun checkPositionIndex(index: Int,size: Int){
	if(!(index in 0..size)){
		yf0.j(checkPositionMessage(index,size,"index"))}}

/**
 * Accepts 0 ≤ start ≤ end ≤ size. Reports a bad start first, then a bad end, then end below start:
 * start 4, end 2, size 5 gives "end index (2) must not be less than start index (4)".
 */
fun checkPositionIndexes(start: Int,end: Int,size: Int){
	if(start !in 0..end||end>size){
		val message:String?
		if(start in 0..size){
			if(end in 0..size){
				message=v05.u("end index (%s) must not be less than start index (%s)",end,start)
			}else{message=checkPositionMessage(end,size,"end index")}
		}else{
			message=checkPositionMessage(start,size,"start index")}
		throw IndexOutOfBoundsException(message)}}

fun requireMessage(message:String?,value:Boolean){
	if(!value){Logger3.m(message)}}

/**
 * The drawing call is chosen by the runtime type of painter, and each branch passes color along
 * unchanged.
 */
fun drawPainter(scope:lz1,painter:ResultUtils,color: Long){
	when(painter){
	is WrappedValue->{
		val p=painter.value
		scope.v0(color,(p.a.toRawBits().toLong() shl 32)or(p.b.toRawBits().toLong() and 0xFFFFFFFFL),packSize(p),1f,vk2.a,null,3)}
	is ClipShape->{
		val path=painter.shapePath
		if(path!=null){
			scope.x0(path,color,vk2.a)
		}else{
			val p=painter.shapeData
			val top=p.b
			val left=p.a
			// Only the high 32 bits of p.h are read, and that one Float fills both halves of
			// cornerRadius.
			val radius=Float.fromBits((p.h shr 32).toInt())
			val topLeft=(left.toRawBits().toLong() shl 32)or(top.toRawBits().toLong() and 0xFFFFFFFFL)
			val width=p.c-left
			val height=p.d-top
			val size=(width.toRawBits().toLong() shl 32)or(height.toRawBits().toLong() and 0xFFFFFFFFL)
			val cornerRadius=(radius.toRawBits().toLong() shl 32)or(radius.toRawBits().toLong() and 0xFFFFFFFFL)
			scope.m0(color,topLeft,size,cornerRadius)}
	}
	is StateFlowAdapter->{scope.x0(painter.c,color,vk2.a)}
	else->com.inmobi.media.kp.c()}}

/**
 * Being tailrec, the walk up the tree runs as a loop. It stops at the first view tagged with an
 * ft7, or returns null once bu4.l gives something that is not a View.
 */
tailrec fun findViewModelStoreOwner(view:View?):ft7?{
	if(view==null){return null}
	(view.getTag(R.id.view_tree_view_model_store_owner) as? ft7)?.let {return it}
	return findViewModelStoreOwner(bu4.l(view) as? View)}

/**
 * Halves each packed Float separately, so (10f, 4f) becomes (5f, 2f).
 */
fun halfSize(size:Long):Long{
	return((Float.fromBits((size shr 32).toInt())/2f).toRawBits().toLong() shl 32)or(((Float.fromBits((size and 0xFFFFFFFFL).toInt())/2f)).toRawBits().toLong()and 0xFFFFFFFFL)}

fun parseJson(reader:JsonReader):pp3{
	// An EOF before the first token means an empty document
	var isEmpty=true
	try{
		// peek forces the first token to be read, so isEmpty turns false only once the document
		// has content.
		reader.peek()
		isEmpty=false
		return com.google.gson.internal.bind.h.B.read(reader) as pp3
	}catch(e: EOFException){
		// Once isEmpty is false, an EOF in the middle of the value is wrapped in xp3 like the
		// other read errors.
		if(!isEmpty){throw xp3(e)}else{return eq3.b}
	}catch(e: MalformedJsonException){throw xp3(e)}
	catch(e: IOException){throw xp3(e)}
	catch(e: NumberFormatException){throw xp3(e)}}

fun putStringList(bundle:Bundle,key:String?,strings:List<String?>){
	// An ArrayList is passed as is; any other List is copied into a new ArrayList for the Bundle
	// call.
	bundle.putStringArrayList(key,strings as? ArrayList<String?>?:ArrayList(strings))}

suspend fun<T> retryWithBackoff(policy: IoDispatcher2,networkCheck: (Exception) -> Boolean,onRetry: (Int, Exception) -> Unit,delay: suspend (Long) -> Unit,block: suspend (Int) -> T):T{
	var attempt=1
	while(true) {
		// Exponential backoff: b * 2^(attempt - 2), at least 0 and at most c
		val delayMs = if (attempt <= 1) 0L else {
			// With b = 1000 and c = 5000, attempts 2, 3, 4 and 5 wait 1000, 2000, 4000 and then
			// 5000 ms, because 8000 is capped to c. zb4.W turns the Double into a Long.
			var backoff = zb4.W(Math.pow(2.0, (attempt - 2).toDouble()) * policy.b.toDouble())
			if (backoff < 0L) backoff = 0L
			minOf(backoff, policy.c) }
		if (delayMs > 0L) delay(delayMs)
		try {
			return block(attempt)
		} catch (ex: CancellationException) {
			throw ex
		} catch (ex: Exception) {
			// policy.a caps the attempt count, so a value of 1 or less means no retries. onRetry
			// receives the number of the attempt that just failed.
			if (attempt >= policy.a || !networkCheck(ex)) {
				throw ex
			}
			onRetry(attempt,ex)
			attempt++
		}}}

suspend fun<T> retryWithDefaults(policy: IoDispatcher2,onRetry: (Int, Exception) -> Unit = vy3(5.toByte()),block: suspend (Int) -> T): T {
	// Supplies ay4 as the exception check and e16 as the delay function.
	return retryWithBackoff(policy,ay4(20.toByte()),onRetry,e16(2,null),block)}

fun postOnMainThread(runnable: Runnable){
	// A zero-delay post still queues the runnable, even when called on the main thread itself.
	Handler(Looper.getMainLooper()).postDelayed(runnable,0L)}
