package com.ib.chart.renderer;

/** placeholder */
class RendererPlaceholder
{
}
