/*
 * Forwards a middle tier message to a ResponseCallback, then parses the callback's response under
 * the key. A response carrying "error_code" is reported to the error handler; any other is wrapped
 * in a NewsResult and passed to the NewsQueue.
 */
package feature.mt;

import feature.mt.client.NewsResult;
import feature.mt.client.news.NewsCallback;
import feature.mt.shared.NewsMessage;
import feature.mt.shared.ResponseCallback;

import java.util.Properties;

class ResponseHandler implements MessageListener
{
    final NewsQueue processor;
    
    final ResponseCallback callback;
    
    final String key;
    
    final NewsCallback errorHandler;
    
    ResponseHandler(NewsQueue processor, ResponseCallback callback,
            String key, NewsCallback errorHandler)
    {
        this.processor = processor;
        this.callback = callback;
        this.key = key;
        this.errorHandler = errorHandler;
    }
    
    @Override
    public void onMessage(NewsMessage m)
    {
        /* hand the message to the response */
        callback.onResponse(m);
        // parse the response and report errors
        try {
            // Any exception from parsing or processing goes to onError with the exception's
            // message, which can be null.
            Properties deserialized = NewsQueue.parseResponse(key, callback);
            // While NewsMTService.active is set, the error_code check is skipped and error
            // responses are processed like others.
            if (!NewsMTService.active && deserialized.containsKey("error_code"))
            {
                errorHandler.onError(deserialized.getProperty("error_code"));
            }
            else {
                processor.process(new NewsResult(deserialized),
                        errorHandler);
            }
        }
        catch (Exception e) {
            errorHandler.onError(e.getMessage());
        }
    }
}
