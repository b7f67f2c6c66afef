/*
 * Generic one-method function that turns a value of type T into a K.
 */
package feature.fyi;

interface Mapper<T,K> {

	K apply(T t);
}
